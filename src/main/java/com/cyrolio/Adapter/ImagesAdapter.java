/*
 * Loads post images into item_images cells whose grid size can be set. With exactly one item and
 * status true, the cell is preset to 164x92 dp. A full-size bitmap is then loaded: the raw URL for
 * type 1, the URL plus the cover suffix otherwise. Once it is ready, the cell is resized by shape
 * and shows that bitmap. Otherwise the cell is sized to imageWidth by imageHeight dp and loaded
 * from the URL with the suffix chosen by type.
 */
package com.cyrolio.Adapter;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.R;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.List;

/**
 * <p>
 * 当俱乐部动态中只有1张图片或者视频的时候，需要在视频和图片被渲染之前让图片或者视频的大小变得合适
 * iv_images是含有图片的imageView
 * type是用于区分是区分是视频还是图片
 */

public class ImagesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private ViewGroup.LayoutParams params;
    String image = "?x-oss-process=image/resize,w_700";
    String cover = "?x-oss-process=video/snapshot,t_1,f_jpg";
    /**
     * Grid cell width in dp, 78 by default; the height in dp comes from the constructor.
     */
    private int imageWidth = 78;
    private int imageHeight;
    private int type = 1;
    private boolean status = true;

    public ImagesAdapter(List<String> list, int height) {
        super(R.layout.item_images, list);
        this.imageHeight = height;
        addChildClickViewIds(R.id.iv_iamges);
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView view = helper.getView(R.id.iv_iamges);
        params = view.getLayoutParams();
        if (getData().size() == 1 && status) {
            // Written into the view's own params object before the load; setLayoutParams in the
            // callback applies the final size.
            params.height = ScreenUtils.dip2px(getContext(), 92);
            params.width = ScreenUtils.dip2px(getContext(), 164);
            Glide.with(getContext()).
                    asBitmap()
                    .load(type == 1 ? item : item + cover)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Only a strictly wider bitmap keeps the landscape size; square or
                            // taller images become 92x164 dp.
                            if (resource.getWidth() > resource.getHeight()) {
                                params.height = ScreenUtils.dip2px(getContext(), 92);
                                params.width = ScreenUtils.dip2px(getContext(), 164);
                            } else {
                                params.height = ScreenUtils.dip2px(getContext(), 164);
                                params.width = ScreenUtils.dip2px(getContext(), 92);
                            }

                            view.setLayoutParams(params);
                            // In this branch the bitmap from the sizing request is what gets
                            // displayed; no second load targets the view.
                            view.setImageBitmap(resource);
                        }
                    });
        } else {
            // Both dp values are converted to pixels and applied before the suffixed URL is
            // loaded.
            params.height = ScreenUtils.dip2px(getContext(), imageHeight);
            params.width = ScreenUtils.dip2px(getContext(), imageWidth);
            view.setLayoutParams(params);
            String url;
            if (type == 1) {
                url = item + image;
            } else {
                url = item + cover;
            }
            Glide.with(getContext()).load(url).into(view);
        }
    }
}
