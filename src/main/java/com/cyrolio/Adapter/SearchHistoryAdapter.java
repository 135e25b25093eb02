/*
 * Shows past search terms as buttons, each text also registered as a clickable child, and reports
 * at most six rows.
 */
package com.cyrolio.Adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.R;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public SearchHistoryAdapter(@Nullable List<String> data) {
        super(R.layout.item_search_history, data);
        addChildClickViewIds(R.id.btn_history);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.btn_history, item);

    }

    @Override
    public int getItemCount() {
        // With more than six terms only the first six positions are shown; for example, 9 terms
        // give 6 rows. Otherwise the base count is used.
        if (getData().size() > 6) {
            return 6;
        } else {
            return super.getItemCount();
        }
    }
}
