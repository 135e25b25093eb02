/*
 * Binds album entries into items showing the description and cover image, with a tap on the photo
 * reported as a child click.
 */
package com.cyrolio.Club.Adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Club.Model.ClubPhoto;
import com.cyrolio.R;

import java.util.List;

/**
 * 俱乐部相册
 */
public class ClubPhotoAdapter extends BaseQuickAdapter<ClubPhoto, BaseViewHolder> implements LoadMoreModule {

    public ClubPhotoAdapter(List<ClubPhoto> data) {
        super(R.layout.item_photo_album, data);
        addChildClickViewIds(R.id.iv_photo);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClubPhoto item) {
        holder.setText(R.id.tv_desc, item.getDescription());
        ImageView view = holder.getView(R.id.iv_photo);
        Glide.with(getContext()).load(item.getCover()).into(view);
    }
}
