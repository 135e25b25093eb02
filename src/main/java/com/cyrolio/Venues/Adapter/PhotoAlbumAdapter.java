/*
 * Shows venue photos as rows with a rounded thumbnail, a description strip and a checkbox that
 * appears only in selection mode. The host turns selection mode on or off with setPhotoVisible,
 * which redraws every row. Taps on the image or the checkbox reach the host's child-click
 * listener. Each row's checked state comes from the photo's own isSelect flag.
 */
package com.cyrolio.Venues.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.App;
import com.cyrolio.Club.Model.VenuesPhoto;
import com.cyrolio.R;
import com.cyrolio.Utils.GlideRoundTransform;

import java.util.List;

public class PhotoAlbumAdapter extends BaseQuickAdapter<VenuesPhoto, BaseViewHolder> implements LoadMoreModule {

    /**
     * Selection-mode flag; while false every checkbox is hidden.
     */
    private boolean photoVisible = false;

    public PhotoAlbumAdapter(List<VenuesPhoto> data) {
        super(R.layout.item_photo_album, data);
        // Only these two child views report clicks to the adapter's child-click listener.
        addChildClickViewIds(R.id.iv_photo, R.id.cb_photo);
    }

    public void setPhotoVisible(boolean photoVisible) {
        this.photoVisible = photoVisible;
        // A full refresh is needed because the flag changes every visible row, not one position.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VenuesPhoto venuesPhoto) {
        TextView tvDesc = holder.getView(R.id.tv_desc);
        CheckBox cbPhoto = holder.getView(R.id.cb_photo);
        if (photoVisible) {
            cbPhoto.setVisibility(View.VISIBLE);
        } else {
            cbPhoto.setVisibility(View.GONE);
        }
        // Set on every bind; a recycled row would otherwise keep the previous photo's checked
        // state.
        cbPhoto.setChecked(venuesPhoto.isSelect());
        // Alpha 0 makes the description background fully transparent.
        tvDesc.getBackground().setAlpha(0);
        ImageView ivPhoto = holder.getView(R.id.iv_photo);
        // Corners are rounded with radius 4 by GlideRoundTransform.
        Glide.with(getContext()).load(venuesPhoto.getUrl()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(App.getContext(), 4))).into(ivPhoto);
    }
}
