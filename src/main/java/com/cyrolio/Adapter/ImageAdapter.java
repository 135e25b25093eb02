/*
 * Supplies banner pages from a list of image strings. onCreateHolder builds a bare full-size
 * ImageView for each page, and onBindView has Glide load that page's string into it. The holder
 * keeps the ImageView directly, so no layout is inflated.
 */
package com.cyrolio.Adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

@SuppressLint({"StaticFieldLeak", "ParcelCreator"})
public class ImageAdapter extends BannerAdapter<String, ImageAdapter.BannerViewHolder> {
    public ImageAdapter(List<String> mDatas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mDatas);
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @SuppressLint("ResourceAsColor")
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the whole page and trims whatever overflows, so images with other
        // aspect ratios leave no empty bands.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        return new BannerViewHolder(imageView);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        // Passing the item view ties the request to that view's lifecycle. Loading into the same
        // ImageView again replaces the earlier request when a page is rebound.
        Glide.with(holder.itemView)
                .load(data)
                .into(holder.imageView);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public BannerViewHolder(@NonNull ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }


}
