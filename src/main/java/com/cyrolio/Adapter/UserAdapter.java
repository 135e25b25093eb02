/*
 * Lists users found by search, one item_search_user row each, with the avatar loaded by Glide into
 * a circular image view and the nickname written beside it. cl_user is a clickable child. The
 * fields bound are the same as in the user case of the mixed search adapter.
 */
package com.cyrolio.Adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.Model.user.SearchUser;
import com.cyrolio.R;

import java.util.List;

public class UserAdapter extends BaseQuickAdapter<SearchUser, BaseViewHolder> {

    public UserAdapter(@Nullable List<SearchUser> data) {
        super(R.layout.item_search_user, data);
        addChildClickViewIds(R.id.cl_user);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchUser item) {
        CircleTextImageView cti = holder.getView(R.id.civ_search);
        Glide.with(getContext()).load(item.getAvatar()).into(cti);
        holder.setText(R.id.tv_name, item.getNickname());
    }
}
