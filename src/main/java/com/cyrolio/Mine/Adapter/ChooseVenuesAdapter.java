/*
 * Binds club venues into load-more rows with name, address and a logo that Glide loads through
 * GlideRoundTransform, created with the application context and 6. The item_club view is
 * registered for child clicks.
 */
package com.cyrolio.Mine.Adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.App;
import com.cyrolio.Club.Model.ClubVenues;
import com.cyrolio.R;
import com.cyrolio.Utils.GlideRoundTransform;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class ChooseVenuesAdapter extends BaseQuickAdapter<ClubVenues,BaseViewHolder> implements LoadMoreModule {

    public ChooseVenuesAdapter(@Nullable List<ClubVenues> data) {
        super(R.layout.item_choose_venues, data);
        addChildClickViewIds(R.id.item_club);
    }
    private int type = 0;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ClubVenues item) {
        helper.setText(R.id.tv_address,item.getAddress())
                .setText(R.id.tv_name,item.getName());
        ImageView logo = helper.getView(R.id.iv_logo);
        // The builder is created first so the transform can be applied before the target is set.
        // into() starts the load into the row's ImageView and replaces any earlier request on that
        // view when the row is recycled.
        RequestBuilder<Drawable> builder = Glide.with(getContext())
                .load(item.getLogo());
        new RequestOptions();

        builder.apply(RequestOptions.bitmapTransform(new GlideRoundTransform(App.getContext(), 6))).into(logo);
    }
}
