/*
 * Binds each Address to an item_address row and registers three child views for taps, so the
 * host's child-click listener can tell picking the row apart from its edit and delete links.
 */
package com.cyrolio.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Model.address.Address;
import com.cyrolio.R;

import java.util.List;

/**
 * Delivery address rows: tap to pick, edit or delete.
 */
public class AddressAdapter extends BaseQuickAdapter<Address, BaseViewHolder> {

    public AddressAdapter(List<Address> data) {
        super(R.layout.item_address, data);
        addChildClickViewIds(R.id.cl_address, R.id.tv_edit_address, R.id.tv_del_address);
    }

    @Override
    protected void convert(BaseViewHolder holder, Address item) {
        // Name and phone are joined by two spaces, while the address parts run together with no
        // separator, in province, city, area, address, house number order.
        holder.setText(R.id.tv_name_address, item.getNickname() + "  " + item.getMobile())
                .setText(R.id.tv_info_address, item.getProvince() + item.getCity() + item.getArea() + item.getAddress() + item.getHouseNo());
    }
}
