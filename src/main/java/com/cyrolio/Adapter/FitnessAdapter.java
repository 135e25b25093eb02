/*
 * Fills a list of fitness rows with one bundled image per row; the Fitness items only set how many
 * rows there are, since convert reads nothing from them.
 */
package com.cyrolio.Adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Model.Fitness;
import com.cyrolio.R;

import java.util.List;

public class FitnessAdapter extends BaseQuickAdapter<Fitness, BaseViewHolder> {

    RequestOptions options = new RequestOptions()
            .error(R.mipmap.ic_launcher);
    private List<Fitness> flist;

    public FitnessAdapter(List<Fitness> flist) {
        super(R.layout.item_fitness, flist);
        this.options = RequestOptions.bitmapTransform(new RoundedCorners(30));
        this.flist = flist;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, Fitness item) {
        ImageView view = helper.getView(R.id.iv_photo_fitness);
        // RoundedCorners takes its radius in pixels, so the 9 px corners look smaller on denser
        // screens.
        Glide.with(getContext())
                .load(R.mipmap.item_fitness)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(9)))
                .into(view);
    }
}
