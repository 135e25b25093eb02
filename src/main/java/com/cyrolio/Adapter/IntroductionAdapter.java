/*
 * Lists product detail images one per row, each loaded by Glide from getProductDetailsImage() with
 * one shared set of request options.
 */
package com.cyrolio.Adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Model.goods.GoodsDetailsImages;
import com.cyrolio.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class IntroductionAdapter extends BaseQuickAdapter<GoodsDetailsImages, BaseViewHolder> {
    /**
     * Built once per adapter and reused for every row. RESOURCE caching keeps the decoded image on
     * disk, and dontAnimate drops the fade, so a recycled row swaps straight from the logo to its
     * image.
     */
    RequestOptions options = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(R.mipmap.logo) // 加载成功之前占位图
            .error(R.mipmap.logo) // 加载错误之后的错误图
            .dontAnimate()
            ;
    public IntroductionAdapter(List<GoodsDetailsImages> data) {
        super(R.layout.item_introduction, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, GoodsDetailsImages item) {
        ImageView img = helper.getView(R.id. iv_img);
        // The original size override loads the image at its original dimensions rather than the
        // ImageView's, so detail images keep their full resolution.
        Glide.with(getContext()).load(item.getProductDetailsImage()).apply(options)
                .apply(RequestOptions.overrideOf(Target.SIZE_ORIGINAL)).into(img);

    }
}
