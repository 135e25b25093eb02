/*
 * Shows GoodsModel items in item_goods rows with the name, the price prefixed by a yuan sign, and
 * a rounded product image. Taps on the goods container go to the child-click listener.
 */
package com.cyrolio.HomePage.Adapter;

import android.widget.ImageView;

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

public class GoodsAdapter extends BaseQuickAdapter<GoodsModel, BaseViewHolder> implements LoadMoreModule {
    RequestOptions options;
    public GoodsAdapter(List<GoodsModel> list) {
        super(R.layout.item_goods, list);
        // The options are built once; a failed load shows the launcher icon, and
        // RoundedCorners(30) is added as a transform.
        options = new RequestOptions().error(R.mipmap.ic_launcher);
        options= options.transform(new RoundedCorners(30));
        addChildClickViewIds(R.id.find_goods);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsModel item) {
        // getPrice must be non-null, because toString is called on it.
        baseViewHolder.setText(R.id.tv_name_goods,item.getName()).setText(R.id.tv_new_price,"￥"+item.getPrice().toString());
        // The shared options are applied first, and then a GlideRoundTransform is set on the
        // request.
        Glide.with(getContext())
                .load(item.getImage()).apply(options).transform(new GlideRoundTransform(App.getContext(), 4)).into((ImageView) baseViewHolder.getView(R.id.iv_goods));
    }
}
