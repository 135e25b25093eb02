/*
 * Shows FollowInfo entries as item_fans rows with the nickname and a Glide-loaded avatar, and
 * hides the follow button in every row. It implements LoadMoreModule so the base adapter can add
 * paging, and it registers cl_fans for item-child click callbacks.
 */
package com.cyrolio.Adapter;

import android.view.View;
import android.widget.Button;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.Model.Video.FollowInfo;
import com.cyrolio.R;

import java.util.List;

public class AttentionAdapter extends BaseQuickAdapter<FollowInfo, BaseViewHolder> implements LoadMoreModule {
    private List<FollowInfo> flist;

    public AttentionAdapter(List<FollowInfo> data) {
        super(R.layout.item_fans, data);
        flist = data;
        addChildClickViewIds(R.id.cl_fans);
    }


    @Override
    protected void convert(BaseViewHolder helper, FollowInfo item) {
        helper.setText(R.id.tv_name_fans, item.getNickname());
        CircleTextImageView imageView = helper.getView(R.id.cti_fans);
        Glide.with(getContext()).load(item.getAvatar()).into(imageView);
        Button button = helper.getView(R.id.btn_attention);
        // INVISIBLE keeps the button's space in the layout, unlike GONE, so the row keeps the same
        // size.
        button.setVisibility(View.INVISIBLE);
    }


}
