/*
 * Renders a short preview of venues (Sport) in item_sport_more_home rows, showing the name, full
 * address and image, and caps the row count at three.
 */
package com.cyrolio.Adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Model.Sport;
import com.cyrolio.R;
import com.cyrolio.Utils.GlideRoundTransform;

import java.util.List;

public class SportSiteAdapter extends BaseQuickAdapter<Sport, BaseViewHolder> {
    private List<Sport> flist;

    public SportSiteAdapter(List<Sport> data) {
        super(R.layout.item_sport_more_home, data);
        this.flist = data;
        addChildClickViewIds(R.id.cl_sport_home);
    }

    @Override
    protected void convert(BaseViewHolder holder, Sport sport) {

        holder
                .setText(R.id.tv_name_sport_site, sport.getVenueName());
        // Province, area and street address are concatenated with no separator between them.
        holder.setText(R.id.tv_address_sport_site, sport.getProvince() + sport.getArea() + sport.getAddress());
        ImageView imageView = holder.getView(R.id.iv_photo_sport);
        Glide.with(getContext())
                .load(sport.getVenueAvatar())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(getContext(), 5)))
                .into(imageView);

    }

    /**
     * The count is read from flist, the list the constructor received. For example, 5 venues give
     * 3 rows and an empty list gives none.
     */
    @Override
    public int getItemCount() {
        // 最多显示3条
        if (flist.size() >= 3) {
            return 3;
        } else {
            // Below the cap, every entry gets a row.
            return flist.size();
        }
    }
}
