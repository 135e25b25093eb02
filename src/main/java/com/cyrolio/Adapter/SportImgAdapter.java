/*
 * Shows named images. Each row takes its caption from the item name and loads the item URL with
 * Glide through GlideRoundTransform with argument 5. The image view itself is registered for child
 * clicks, so a tap on the picture reports the row position to the host.
 */
package com.cyrolio.Adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Model.Images;
import com.cyrolio.R;
import com.cyrolio.Utils.GlideRoundTransform;

import java.util.List;

public class SportImgAdapter extends BaseQuickAdapter<Images, BaseViewHolder> {

    public SportImgAdapter(@Nullable List<Images> data) {
        super(R.layout.item_img_sport, data);
        addChildClickViewIds(R.id.iv_img);
    }

    @Override
    protected void convert(BaseViewHolder holder, Images item) {
        holder.setText(R.id.tv_img_name, item.getName());
        ImageView imageView = holder.getView(R.id.iv_img);
        Glide.with(getContext())
                .load(item.getUrl())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(getContext(),5)))
                .into(imageView);
    }
}
