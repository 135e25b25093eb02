/*
 * Shows a list of venue image URLs, each loaded by Glide into an image view with rounded corners.
 * Taps on the image reach the host through the child-click listener registered for iv_venues.
 * Unlike the other venue adapters, it has no load-more support.
 */
package com.cyrolio.Venues.Adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.App;
import com.cyrolio.R;
import com.cyrolio.Utils.GlideRoundTransform;

import java.util.List;

public class VenuesImagesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public VenuesImagesAdapter(List<String> data) {
        super(R.layout.item_venues_images, data);
        addChildClickViewIds(R.id.iv_venues);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String url) {
        ImageView imageView = holder.getView(R.id.iv_venues);
        // Radius 4 matches the photo and video album thumbnails.
        Glide.with(getContext()).load(url).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(App.getContext(), 4))).into(imageView);
    }
}
