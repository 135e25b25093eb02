/*
 * Binds each Team record into an item_my_club row of a list that supports load-more, showing the
 * member count, the name and a rounded logo loaded through Glide. The constructor registers
 * item_club for child clicks, so taps on that view reach the adapter's child-click listener.
 */
package com.cyrolio.Team.Adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.App;
import com.cyrolio.R;
import com.cyrolio.Team.Model.Team;
import com.cyrolio.Utils.GlideRoundTransform;

import java.util.List;

public class MyTeamAdapter extends BaseQuickAdapter<Team, BaseViewHolder> implements LoadMoreModule {

    public MyTeamAdapter(List<Team> data) {
        super(R.layout.item_my_club, data);
        addChildClickViewIds(R.id.item_club);
    }

    @Override
    protected void convert(BaseViewHolder helper, Team item) {
        // The count is appended straight after the literal prefix, so a member number of 12 shows
        // as "成员12".
        helper.setText(R.id.tv_number,"成员"+item.getPlatformMemberNum()).setText(R.id.tv_name,item.getName());
        ImageView imageView=helper.getView(R.id.iv_club);

        RequestBuilder<Drawable> builder = Glide.with(getContext()).load(item.getLogo());
        RequestOptions options = new RequestOptions();
        // GlideRoundTransform center-crops the logo to the view size first and then rounds its
        // corners with a 6 dp radius.
        builder.apply(RequestOptions.bitmapTransform(new GlideRoundTransform(App.getContext(), 6))).into(imageView);
    }

}
