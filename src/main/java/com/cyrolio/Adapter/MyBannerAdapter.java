/*
 * Feeds a banner carousel with one full-size image per BannerModel. Each page is an ImageView
 * built in code. Glide loads the model's banner source into it with rounded corners, and the
 * holder keeps a direct reference to the view for each rebind.
 */
package com.cyrolio.Adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cyrolio.App;
import com.cyrolio.Model.BannerModel;
import com.cyrolio.Utils.GlideRoundTransform;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MyBannerAdapter extends BannerAdapter<BannerModel, MyBannerAdapter.BannerViewHolder> {

    public MyBannerAdapter(List<BannerModel> mDatas) {
        super(mDatas);
    }

    //创建ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Built in code instead of inflated, so the ImageView itself is the page root and the
        // holder can store it without a lookup.
        ImageView imageView = new ImageView(parent.getContext());

        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerModel data, int position, int size) {
        // Loading is tied to the item view's lifecycle, and the rounding comes from
        // GlideRoundTransform built with the application context and a value of 4.
        Glide.with(holder.itemView).load(data.getBanner())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(App.getContext(), 4)))
                .into(holder.imageView);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }

}
