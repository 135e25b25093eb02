/*
 * Shows each ShopCarts entry as an item_cart_goods row with a checkbox, a Glide-loaded image, and
 * the name, specification, price and quantity texts. The checkbox id is registered for child
 * clicks, so the host can handle taps on it.
 */
package com.cyrolio.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Model.ShopCarts;
import com.cyrolio.R;

import java.util.List;

public class CartGoodsAdapter extends BaseQuickAdapter<ShopCarts, BaseViewHolder> {
    public CartGoodsAdapter(List<ShopCarts> data) {
        super(R.layout.item_cart_goods, data);
        addChildClickViewIds(R.id.cb_cart_goods);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopCarts item) {
        CheckBox checkBox = holder.getView(R.id.cb_cart_goods);
        // The checked state comes from item.isCheck() on every bind, so a recycled row never shows
        // the last item's tick. A toggle must be saved in the item to last past a rebind.
        checkBox.setChecked(item.isCheck());
        View view = holder.getView(R.id.iv_order);
        ImageView im = (ImageView) view;
        Glide.with(getContext()).load(item.getProductImage()).into(im);

        holder.setText(R.id.item_name_order, item.getProductName())
                .setText(R.id.tv_specifications, item.getProductSpecificationContext())
                .setText(R.id.item_price_order, "￥" + item.getProductPrice())
                .setText(R.id.tv_count, "x" + item.getNumber());
    }
}
