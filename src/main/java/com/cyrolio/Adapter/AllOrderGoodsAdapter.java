/*
 * Binds each GoodsOrder of an order into an item_order_goods row. Glide loads the product image,
 * and the name, specification, price and quantity fill the text views. Taps on the cl_order_info_i
 * child are registered, so the host's item-child click listener receives them.
 */
package com.cyrolio.Adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Model.goodsorder.GoodsOrder;
import com.cyrolio.R;

import java.util.List;

public class AllOrderGoodsAdapter extends BaseQuickAdapter<GoodsOrder, BaseViewHolder> {
    public AllOrderGoodsAdapter(List<GoodsOrder> data) {
        super(R.layout.item_order_goods, data);
        addChildClickViewIds(R.id.cl_order_info_i);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsOrder item) {
        View view = holder.getView(R.id.iv_order);
        ImageView im = (ImageView) view;
        Glide.with(getContext()).load(item.getProductImage()).into(im);

        // The price gets a yuan sign in front and the count gets an x, so a price of 12.5 and a
        // number of 3 show as ￥12.5 and x3.
        holder.setText(R.id.item_name_order, item.getProductName())
                .setText(R.id.tv_specifications, item.getProductSpecificationContext())
                .setText(R.id.item_price_order, "￥" + item.getProductPrice())
                .setText(R.id.tv_count, "x"+item.getNumber());
    }
}
