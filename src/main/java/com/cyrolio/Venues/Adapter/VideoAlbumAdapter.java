/*
 * Shows venue videos in the photo-album row layout, with a play icon, a faint description strip
 * and a checkbox that appears only in selection mode. setPhotoVisible redraws every row, and each
 * row's checkbox follows the item's isSelect flag. The thumbnail is loaded from the video URL with
 * a fixed query string appended.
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

public class VideoAlbumAdapter extends BaseQuickAdapter<VenuesPhoto, BaseViewHolder> implements LoadMoreModule {

    private boolean photoVisible = false;
    /**
     * Appended to every video URL; the combined address is what gets loaded as the row's image.
     */
    String cover = "?x-oss-process=video/snapshot,t_1,f_jpg";

    public VideoAlbumAdapter(List<VenuesPhoto> data) {
        super(R.layout.item_photo_album, data);
        addChildClickViewIds(R.id.iv_photo, R.id.cb_photo);
    }

    public void setPhotoVisible(boolean photoVisible) {
        this.photoVisible = photoVisible;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VenuesPhoto venuesPhoto) {
        ImageView imageView = holder.getView(R.id.iv_play);
        // Set visible on every bind so each video row shows the play icon, whatever the shared
        // layout's default.
        imageView.setVisibility(View.VISIBLE);
        TextView tvDesc = holder.getView(R.id.tv_desc);
        // Alpha 30 of 255 leaves the description background faintly visible, where the photo album
        // uses 0.
        tvDesc.getBackground().setAlpha(30);
        CheckBox cbPhoto = holder.getView(R.id.cb_photo);
        if (photoVisible) {
            cbPhoto.setVisibility(View.VISIBLE);
        } else {
            cbPhoto.setVisibility(View.GONE);
        }
        // Reset on every bind so a recycled row does not keep the previous video's checked state.
        cbPhoto.setChecked(venuesPhoto.isSelect());
        ImageView ivPhoto = holder.getView(R.id.iv_photo);
        Glide.with(getContext()).load(venuesPhoto.getUrl() + cover).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(App.getContext(), 4))).into(ivPhoto);
    }
}
