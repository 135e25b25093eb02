/*
 * Binds recommended FindFriends users into item_recommend_user rows with avatar, nickname and
 * introduction. Taps on the follow button and the row container go to the child-click listener,
 * which the attention feed uses to open a user's personal page.
 */
package com.cyrolio.HomePage.Adapter;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.HomePage.Model.FindFriends;
import com.cyrolio.R;

import java.util.List;

public class RecommendFriendAdapter extends BaseQuickAdapter<FindFriends, BaseViewHolder> implements LoadMoreModule {

    public RecommendFriendAdapter(List<FindFriends> data) {
        super(R.layout.item_recommend_user, data);
        // Only these two views report taps to the child-click listener.
        addChildClickViewIds(R.id.tv_attention, R.id.ll_recommend);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FindFriends item) {
        TextView tvAttention = baseViewHolder.getView(R.id.tv_attention);
        CircleTextImageView ivLogo = baseViewHolder.getView(R.id.civ_logo);
        Glide.with(getContext()).load(item.getAvatar()).into(ivLogo);
        baseViewHolder.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_info, item.getIntroduction());
    }
}
