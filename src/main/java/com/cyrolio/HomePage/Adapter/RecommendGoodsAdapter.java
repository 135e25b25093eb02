/*
 * Shows each GoodsModel as an item_goods_recommend row whose only bound content is the product
 * image, loaded into iv_goods by Glide with GlideRoundTransform corners. The base adapter calls
 * convert for each row it binds, and taps on the image go to whatever item-child click listener
 * the host screen registers. Implementing LoadMoreModule lets the base adapter run paged loading
 * for this list.
 */
package com.cyrolio.HomePage.Adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.App;
import com.cyrolio.HomePage.Model.GoodsModel;
import com.cyrolio.R;
import com.cyrolio.Utils.GlideRoundTransform;

import java.util.List;

public class RecommendGoodsAdapter extends BaseQuickAdapter<GoodsModel, BaseViewHolder>  implements LoadMoreModule {

    RequestOptions options = new RequestOptions().error(R.mipmap.ic_launcher);
    @SuppressLint("CheckResult")
    public RecommendGoodsAdapter(@Nullable List<GoodsModel> data){
        super(R.layout.item_goods_recommend,data);
        this.options = RequestOptions.bitmapTransform(new RoundedCorners(30));
        // Without this registration, taps on iv_goods would not reach the item-child click
        // listener.
        addChildClickViewIds(R.id.iv_goods);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder holder, GoodsModel item) {
        Glide.with(getContext()).load(item.getImage())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(App.getContext(), 4)))
                .into((ImageView) holder.getView(R.id.iv_goods));
    }
}
