/*
 * Shows each MapBean's name in an item_zan row and reports taps on the ll_map view through the
 * adapter's item-child click listener.
 */
package com.cyrolio.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.R;
import com.cyrolio.activity.sport.MapBean;

import java.util.List;

public class ZanAdapter extends BaseQuickAdapter<MapBean, BaseViewHolder> {

    public ZanAdapter(List<MapBean> data) {
        super(R.layout.item_zan,data);
        addChildClickViewIds(R.id.ll_map);

    }

    @Override
    protected void convert(BaseViewHolder helper, MapBean item) {
        helper.setText(R.id.tv_name,item.getName());
    }
}
