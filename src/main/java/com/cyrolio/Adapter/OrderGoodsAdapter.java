/*
 * Binds cart entries as order goods rows. Each row gets its product image loaded by Glide, plus
 * name, specification, price and quantity text.
 */
package com.cyrolio.Adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Model.ShopCarts;
import com.cyrolio.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class OrderGoodsAdapter extends BaseQuickAdapter<ShopCarts,BaseViewHolder> {
    private List<ShopCarts> flist;
    RequestOptions options = new RequestOptions()
            .error(R.mipmap.ic_launcher); // 加载错误之后的错误图
    public OrderGoodsAdapter(@Nullable List<ShopCarts> data) {
        super(R.layout.item_order_goods, data);
        // Replaces the field's initial options with a rounded-corner transform of radius 30
        // pixels.
        this.options = RequestOptions.bitmapTransform(new RoundedCorners(30));
        this.flist = data;
        // Taps on cl_order_info_i reach the owner's child-click listener.
        addChildClickViewIds(R.id.cl_order_info_i);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ShopCarts item) {
        ImageView img_Goods = helper.getView(R.id.iv_order);
        Glide.with(getContext()).load(item.getProductImage()).into(img_Goods);

        // Price and count get prefixes, so a price of 12 shows as "￥12" and a number of 3 shows as
        // "x3".
        helper.setText(R.id.item_name_order,item.getProductName())
                .setText(R.id.tv_specifications, item.getProductSpecificationContext())
                .setText(R.id.item_price_order,"￥"+item.getProductPrice())
                .setText(R.id.tv_count,"x"+item.getNumber());
    }
}
