/*
 * Binds each FindFriends user-search result into an item_find_friend row: follow button styled by
 * followStatus, nickname parsed as HTML, avatar, fan count text and introduction. Taps on the
 * follow button and on the row are reported through the item-child click listener, so the host
 * screen decides what each one does.
 */
package com.cyrolio.HomePage.Adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Base.BaseContent;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.HomePage.Model.FindFriends;
import com.cyrolio.R;

import java.util.List;

public class SearchUserAdapter extends BaseQuickAdapter<FindFriends, BaseViewHolder> implements LoadMoreModule {

    public SearchUserAdapter(@Nullable List<FindFriends> data){
        super(R.layout.item_find_friend,data);
        addChildClickViewIds(R.id.tv_attention,R.id.cl_fans);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder holder, FindFriends item) {
        TextView tv = holder.getView(R.id.tv_attention);
        TextView tvNumber = holder.getView(R.id.tv_number);
        // The fan count view is hidden on every bind, even though its text is still set below.
        tvNumber.setVisibility(View.GONE);
        // A followStatus of 1 shows the grey followed style with the follow icon and 10 pixels of
        // left padding; any other value resets padding and drawables so a recycled row drops them.
        if(item.getFollowStatus() == 1) {
            tv.setBackground(BaseContent.follow_true);
            tv.setTextColor(Color.parseColor("#666666"));
            tv.setText("已关注");
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_follow);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(drawable,null, null, null);
            tv.setPadding(10,0,0,0);
        }else{
            tv.setPadding(0,0,0,0);
            tv.setBackground(BaseContent.follow_false);
            tv.setTextColor(Color.parseColor("#FFFFFF"));
            tv.setText("关注");
            tv.setCompoundDrawablesWithIntrinsicBounds(null,null,
                    null,null);
        }
        TextView tvName = holder.getView(R.id.tv_name);
        // The nickname is parsed as HTML, so markup in it renders as styled text.
        tvName.setText(Html.fromHtml(item.getNickname()), null);
        CircleTextImageView ivLogo = holder.getView(R.id.cti_fans);
        Glide.with(getContext()).load(item.getAvatar()).into(ivLogo);
        holder.setText(R.id.tv_number,"粉丝数"+item.getFansNum())
                .setText(R.id.tv_info_fans,item.getIntroduction());
    }
}
