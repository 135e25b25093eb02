/*
 * Lists fans as rows with nickname and avatar, with paged loading through LoadMoreModule; taps on
 * cl_fans reach the host's item-child click listener.
 */
package com.cyrolio.Adapter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.Model.Video.FansInfo;
import com.cyrolio.R;

import java.util.List;

public class FansAdapter extends BaseQuickAdapter<FansInfo, BaseViewHolder> implements LoadMoreModule {

    RequestOptions options = new RequestOptions()
            .error(R.mipmap.ic_launcher);
    private List<FansInfo> flist;


    public FansAdapter(List<FansInfo> flist) {
        super(R.layout.item_fans, flist);
        this.options = RequestOptions.bitmapTransform(new RoundedCorners(30));
        this.flist = flist;
        addChildClickViewIds(R.id.cl_fans);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, FansInfo item) {

        helper.setText(R.id.tv_name_fans, item.getNickname());

        CircleTextImageView view = helper.getView(R.id.cti_fans);
        Glide.with(getContext())
                .load(item.getAvatar())
                .into(view);

        Button button = helper.getView(R.id.btn_attention);
        // The follow button is made invisible on every bind, which keeps its layout space, but its
        // label is still set: a follow status of 0 gives the follow label and any other value
        // gives the already-followed label.
        button.setVisibility(View.INVISIBLE);
        if (item.getFollowStatus() == 0) {
            button.setText("关注");
        } else {
            button.setText("已关注 ");
        }
    }
}
