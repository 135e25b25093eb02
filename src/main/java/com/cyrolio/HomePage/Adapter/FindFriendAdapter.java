/*
 * Binds FindFriends users into item_find_friend rows with avatar, nickname, fan count,
 * introduction and a follow label chosen from two relation flags. Taps on the label and on the row
 * container go to the child-click listener.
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

public class FindFriendAdapter extends BaseQuickAdapter<FindFriends, BaseViewHolder>  implements LoadMoreModule {


    public FindFriendAdapter(List<FindFriends> list) {
        super(R.layout.item_find_friend, list);
        addChildClickViewIds(R.id.tv_attention, R.id.cl_fans);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FindFriends item) {
        TextView tvAttention = baseViewHolder.getView(R.id.tv_attention);
        // The label depends on both flags: a fan who is followed gets the mutual label, a followed
        // non-fan gets the followed label, and anyone not followed gets the follow label whether
        // or not they are a fan.
        if (item.isYourFan()) {
            if (item.isFollow())
                tvAttention.setText("互关");
            else tvAttention.setText("关注");
        } else {
            if (item.isFollow())
                tvAttention.setText("已关注");
            else tvAttention.setText("关注");
        }
        CircleTextImageView avatar = baseViewHolder.getView(R.id.cti_fans);
        Glide.with(getContext()).load(item.getAvatar()).into(avatar);
        // The fan count is appended to a fixed prefix.
        baseViewHolder.setText(R.id.tv_name, item.getNickname()).setText(R.id.tv_number, "粉丝数"+item.getFansNum())
                .setText(R.id.tv_info_fans, item.getIntroduction());
    }
}
