/*
 * Renders recommended works in a paged feed with cover, author avatar, title, nickname and a like
 * heart. The host receives taps on the card and on the heart through its item-child click
 * listener.
 */
package com.cyrolio.Adapter;

import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.Model.Works;
import com.cyrolio.R;

import java.util.List;

public class HomeRecommendAdapter extends BaseQuickAdapter<Works, BaseViewHolder> implements LoadMoreModule {
    public HomeRecommendAdapter(List<Works> list) {
        super(R.layout.item_recommend_home,list);
        // Both ids must stay registered for the card tap and the like toggle to reach the host.
        addChildClickViewIds(R.id.cv_recommend,R.id.ib_islike);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Works item) {
        ImageView img_recommend_home = helper.getView(R.id.iv_recommend);
        CircleTextImageView circleImageView = helper.getView(R.id.ctv_recommend);
        Glide.with(getContext())
                .load(item.getCover())
                .into(img_recommend_home);
        Glide.with(getContext())
                .load(item.getAvatar())
                .into(circleImageView);
        ImageButton imageButton = helper.getView(R.id.ib_islike);
        // Both branches set an icon, so a recycled row never keeps the heart of the work it showed
        // before.
        if(item.isLike()){
            imageButton.setImageResource(R.mipmap.icon_heart_comment_red);
        }else {
            imageButton.setImageResource(R.mipmap.icon_heart_comment_gray);
        }
        helper.setText(R.id.tv_info_recommend,item.getTitle())
                .setText(R.id.tv_name_recommend,item.getNickname());
    }
}
