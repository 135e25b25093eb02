/*
 * Binds each club in the user's club list to an item_my_club row showing the club's name, its
 * member count and its logo with rounded corners. Taps on the item_club view are routed through
 * the base adapter's child-click listener.
 */
package com.cyrolio.Club.Adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.App;
import com.cyrolio.Club.Model.ClubList;
import com.cyrolio.R;
import com.cyrolio.Utils.GlideRoundTransform;

import java.util.List;

/**
 * 我的俱乐部适配器
 */
public class MyClubAdapter extends BaseQuickAdapter<ClubList, BaseViewHolder> implements LoadMoreModule {

    public MyClubAdapter(List<ClubList> data) {
        super(R.layout.item_my_club, data);
        // Registers the row container for child clicks, so the screen handles taps with
        // setOnItemChildClickListener.
        addChildClickViewIds(R.id.item_club);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubList item) {
        // The count shows the platform member number after a fixed label.
        helper.setText(R.id.tv_number, "成员" + item.getPlatformMemberNum()).setText(R.id.tv_name, item.getFullName());
        ImageView iv_logo = helper.getView(R.id.iv_club);
        RequestOptions options;
        RequestBuilder<Drawable> builder = Glide.with(getContext()).load(item.getLogo());
        options = new RequestOptions();
        // Rounds logo corners with radius 6 and uses the application context for the transform.
        builder.apply(RequestOptions.bitmapTransform(new GlideRoundTransform(App.getContext(), 6))).into(iv_logo);
    }
}
