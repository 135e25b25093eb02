/*
 * Shows image strings one per cell, each loaded by Glide with a rounded-corner transform. A delete
 * icon sits on each cell, and its visibility depends on the source type fixed at construction.
 */
package com.cyrolio.Adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.R;
import com.cyrolio.Utils.GlideRoundTransform;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int types=0;//0数据源为本地文件 1为网络
    public ImgAdapter(List<String> data,int type) {
        super(R.layout.item_img, data);
        this.types=type;
        // Taps on the image and on the delete icon both go to the owner's child-click listener,
        // which tells them apart by view id.
        addChildClickViewIds(R.id.iv_img,R.id.iv_delete);

    }
    @Override
    protected void convert(@NotNull BaseViewHolder helper, String item) {
        ImageView img = helper.getView(R.id.iv_img);
        RequestBuilder<Drawable> rb = Glide.with(getContext()).load(item);
        RequestOptions options = new RequestOptions().bitmapTransform(new GlideRoundTransform(getContext(),5)) ;
        rb.apply(options).into(img);
        ImageView delete = helper.getView(R.id.iv_delete);
        // Only type 1 hides the delete icon; 0 or any other value shows it.
        if (types == 1){
            delete.setVisibility(View.GONE);

        }else{
            delete.setVisibility(View.VISIBLE);

        }
    }
}
