/*
 * Loads club post images into item_club_images cells. When the list holds exactly one item and
 * status is true, the image is first fetched as a full-size bitmap only to read its shape. The
 * cell is then resized to 164x92 dp for landscape or 92x164 dp otherwise, while a second, ordinary
 * load fills the view. In every other case a fixed query suffix chosen by type is added to the URL
 * before loading. The cell's image view is registered as a child click target.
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

public class ClubImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Overwritten on every convert; the asynchronous bitmap callback writes into whatever params
     * object this field holds when it fires.
     */
    private ViewGroup.LayoutParams params;
    String image = "?x-oss-process=image/resize,w_700";
    String cover = "?x-oss-process=video/snapshot,t_1,f_jpg";
    /**
     * 1 selects the image suffix; any other value selects the cover suffix.
     */
    private int type = 1;
    private boolean status = true;

    public ClubImageAdapter(List<String> imagess) {
        super(R.layout.item_club_images, imagess);
        addChildClickViewIds(R.id.iv_iamges);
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
        // The single-item sizing applies only when the data holds exactly one URL and status has
        // not been switched off.
        if (getData().size() == 1 && status) {
            Glide.with(getContext()).
                    asBitmap()
                    .load(item)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Only a strictly wider image counts as landscape; a square image
                            // takes the 92x164 dp branch.
                            if (resource.getWidth() > resource.getHeight()) {
                                params.height = ScreenUtils.dip2px(getContext(), 92);
                                params.width = ScreenUtils.dip2px(getContext(), 164);
                            } else {
                                params.height = ScreenUtils.dip2px(getContext(), 164);
                                params.width = ScreenUtils.dip2px(getContext(), 92);
                            }
                            view.setLayoutParams(params);
                        }
                    });
            // Applies the current params at once; the resize happens later, when the bitmap
            // callback runs.
            view.setLayoutParams(params);
            // The visible image is loaded from the raw item URL with no suffix, separately from
            // the sizing request.
            Glide.with(getContext()).load(item).into(view);
        } else {
            String url;
            // Example: with type 1 the image suffix is added; with type 2 the cover suffix is
            // added instead.
            if (type == 1) {
                url = item + image;
            } else {
                url = item + cover;
            }
            Glide.with(getContext()).load(url).into(view);
        }
    }
}
