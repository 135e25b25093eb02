/*
 * Binds activities into cards that show venue, title, start time and a cover image with rounded
 * corners; a tap on the card is reported as a child click.
 */
package com.cyrolio.Club.Adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.App;
import com.cyrolio.Club.Model.ActivitiesBean;
import com.cyrolio.R;
import com.cyrolio.Utils.GlideRoundTransform;

import java.util.List;

public class ClubActiveAdapter extends BaseQuickAdapter<ActivitiesBean, BaseViewHolder> implements LoadMoreModule {

    public ClubActiveAdapter(List<ActivitiesBean> data) {
        super(R.layout.item_club_active, data);
        addChildClickViewIds(R.id.item_club);
    }

    @Override
    protected void convert(BaseViewHolder holder, ActivitiesBean item) {
        holder.setText(R.id.tv_address, item.getVenueName())
                .setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_date, item.getStartTime());
        ImageView view = holder.getView(R.id.iv_club);
        // The cover goes through GlideRoundTransform with 4 as its argument, which is built with
        // the application context while the load itself uses the adapter's context.
        Glide.with(getContext()).load(item.getCover()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(App.getContext(),
                4)))
                .into(view);
    }
}
