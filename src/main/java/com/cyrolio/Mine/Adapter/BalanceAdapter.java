/*
 * Binds account records into load-more rows that show a type label chosen from the record's source
 * type, plus its amount and creation time. The cl_withdrawal view is registered for child clicks,
 * which are passed on to the owner's listener.
 */
package com.cyrolio.Mine.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Mine.Model.AccountRecord;
import com.cyrolio.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class BalanceAdapter extends BaseQuickAdapter<AccountRecord, BaseViewHolder> implements LoadMoreModule {
    public BalanceAdapter(@Nullable List<AccountRecord> data) {
        super(R.layout.item_balanse, data);
        addChildClickViewIds(R.id.cl_withdrawal);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, AccountRecord item) {
        // A source type outside 0 to 3 falls through the switch and keeps this empty label, so a
        // type of 4 shows a blank tv_type.
        String s = "";
        switch (item.getSourceType()) {
            case 0:
                s = "约练";
                break;
            case 1:
                s = "约团";
                break;
            case 2:
                s = "提现";
                break;
            case 3:
                s = "活动";
                break;
        }
        helper.setText(R.id.tv_type,s)
                .setText(R.id.tv_count, item.getAmount())
                .setText(R.id.tv_date, item.getCreateTime());
    }

}
