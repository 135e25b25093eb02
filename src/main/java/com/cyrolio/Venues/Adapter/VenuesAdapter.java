/*
 * Lists club venues, showing name, distance, address, weekday and weekend hours, and a rounded
 * logo. setType switches the list between normal styling (0) and a greyed-out look (1), which
 * convert applies to each row as it is bound. setType does not notify the adapter, so rows already
 * on screen keep their look until they are rebound.
 */
package com.cyrolio.Venues.Adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.App;
import com.cyrolio.Club.Model.ClubVenues;
import com.cyrolio.R;
import com.cyrolio.Utils.GlideRoundTransform;

import java.util.List;

public class VenuesAdapter extends BaseQuickAdapter<ClubVenues, BaseViewHolder> implements LoadMoreModule {

    /**
     * Any value other than 1 is treated as normal.
     */
    private int type = 0; // 0 正常  1 灰色

    public VenuesAdapter(List<ClubVenues> data) {
        super(R.layout.item_venues, data);
        addChildClickViewIds(R.id.item_venues);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ClubVenues clubVenues) {
        ConstraintLayout constraintLayout = holder.getView(R.id.item_venues);
        // Greyed mode hides the row background and switches all four text views to light grey.
        if (type == 1) {
            constraintLayout.getBackground().setAlpha(0);
            TextView name = holder.getView(R.id.tv_name);
            name.setTextColor(Color.parseColor("#B9B9B9"));
            TextView distence = holder.getView(R.id.tv_distence);
            distence.setTextColor(Color.parseColor("#B8B8B8"));
            TextView address = holder.getView(R.id.tv_address);
            address.setTextColor(Color.parseColor("#B8B8B8"));
            TextView time = holder.getView(R.id.tv_time);
            time.setTextColor(Color.parseColor("#B8B8B8"));
        }


        // Distance is suffixed as is, so 2.5 becomes "2.5km". The hours line reads "平时："
        // (weekdays) then "周末：" (weekend), separated by three spaces.
        holder.setText(R.id.tv_address, clubVenues.getAddress())
                .setText(R.id.tv_name, clubVenues.getName())
                .setText(R.id.tv_distence, clubVenues.getDistance() + "km")
                .setText(R.id.tv_time, "平时：" + clubVenues.getPeacetime() + "   周末：" + clubVenues.getWeekend());
        ImageView imageView = holder.getView(R.id.iv_venues);
        // The logo uses a larger corner radius (6) than the image adapters (4).
        Glide.with(getContext()).load(clubVenues.getLogo()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(App.getContext(), 6))).into(imageView);
    }
}
