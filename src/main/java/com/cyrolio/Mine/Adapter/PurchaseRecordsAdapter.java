/*
 * Lists UserMember purchase records in item_purchase_records rows with paging support; each bind
 * copies the name, creation time and price straight into three text views.
 */
package com.cyrolio.Mine.Adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Mine.Model.UserMember;
import com.cyrolio.R;

import java.util.List;

public class PurchaseRecordsAdapter extends BaseQuickAdapter<UserMember, BaseViewHolder> implements LoadMoreModule {


    /**
     * No child view ids are registered, so taps reach only the adapter's item-click listener.
     */
    public PurchaseRecordsAdapter(@Nullable List<UserMember> data) {
        super(R.layout.item_purchase_records,data);
    }

    @Override
    protected void convert( BaseViewHolder helper, UserMember item) {
        helper.setText(R.id.tv_name,item.getName()).setText(R.id.tv_date,item.getCreateTime()).setText(R.id.tv_price,item.getPrice());
    }

}
