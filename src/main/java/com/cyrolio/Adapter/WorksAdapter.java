/*
 * Binds a list of Works into item_works rows for a BaseQuickAdapter that also supports load-more
 * paging. Each row shows the work's image from its URL with rounded corners of radius 10, and
 * shows its view count.
 */
package com.cyrolio.Adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Model.Works;
import com.cyrolio.R;
import com.cyrolio.Utils.GlideRoundTransform;

import java.util.List;

public class WorksAdapter extends BaseQuickAdapter<Works, BaseViewHolder> implements LoadMoreModule {

    public WorksAdapter(List<Works> data) {
        super(R.layout.item_works,data);
        // Registering image_text lets an item-child click listener set on this adapter receive
        // taps on the image.
        addChildClickViewIds(R.id.image_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, Works item) {
        ImageView image_text = helper.getView(R.id.image_text);
        Glide.with(getContext()).load(item.getUrl()).apply(new RequestOptions().bitmapTransform(new GlideRoundTransform(getContext(),10))).into(image_text);
        // Concatenation turns the count into a String, so setText shows it as text.
        helper.setText(R.id.text_paly,""+item.getViewNum());
    }
}
