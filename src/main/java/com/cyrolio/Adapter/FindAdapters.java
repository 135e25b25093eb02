/*
 * Shows a paged list of goods, each with name, lowest price, total stock and a rounded product
 * image; taps on find_goods reach the host's item-child click listener.
 */
package com.cyrolio.Adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Model.goods.Goods;
import com.cyrolio.R;
import com.cyrolio.Utils.GlideRoundTransform;

import java.util.List;

public class FindAdapters extends BaseQuickAdapter<Goods, BaseViewHolder> implements LoadMoreModule {

    private List<Goods> flist;

    public FindAdapters(List<Goods> flist) {
        super(R.layout.item_goods, flist);
        this.flist = flist;
        addChildClickViewIds(R.id.find_goods);
    }



    @Override
    protected void convert(@NonNull BaseViewHolder helper, Goods good) {
        // The price shown is the product's lowest price with a yuan sign in front, and the stock
        // number is prefixed with a label.
        helper.setText(R.id.tv_name_goods, good.getProductName())
                .setText(R.id.tv_new_price, "￥" + good.getProductLowestPrice())
                .setText(R.id.tv_buy_user, "库存" + good.getTotalStock());
        ImageView image_goods = helper.getView(R.id.iv_goods);
        Glide.with(getContext())
                .load(good.getProductImage())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(getContext(), 5)))
                .into(image_goods);

    }
}
