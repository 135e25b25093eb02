/*
 * Binds club members into items that show only the avatar, with a tap on the item reported as a
 * child click.
 */
package com.cyrolio.Club.Adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Club.Model.ClubMember;
import com.cyrolio.R;

import java.util.List;

/**
 * 俱乐部成员
 */
public class ClubMemberAdapter extends BaseQuickAdapter<ClubMember, BaseViewHolder> implements LoadMoreModule {

    public ClubMemberAdapter(List<ClubMember> data) {
        super(R.layout.item_club_member, data);
        addChildClickViewIds(R.id.item_club);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClubMember item) {
        ImageView view = holder.getView(R.id.civ_logo);
        Glide.with(getContext()).load(item.getAvatar()).into(view);
    }
}
