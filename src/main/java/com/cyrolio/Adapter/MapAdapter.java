/*
 * Lists address results with BaseQuickAdapter, showing each Address's name and full address in an
 * item_map row.
 */
package com.cyrolio.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Model.Address;
import com.cyrolio.R;

import java.util.List;

public class MapAdapter extends BaseQuickAdapter<Address, BaseViewHolder> {

    private List<Address> flist;

    public MapAdapter(List<Address> list) {
        super(R.layout.item_map, list);
        // Registers rl_map so taps on it reach the adapter's child-click listener, which the host
        // sets separately.
        addChildClickViewIds(R.id.rl_map);
    }

    @Override
    protected void convert(BaseViewHolder helper, Address item) {
        helper.setText(R.id.tv_address_map, item.getName())
                .setText(R.id.tv_info_map, item.getAddress());
    }
}
