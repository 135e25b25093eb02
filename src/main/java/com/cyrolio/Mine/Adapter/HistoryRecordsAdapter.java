/*
 * Renders one day of card records per row, with the date as month 月 day 日 and the venue names
 * stacked one per line.
 */
package com.cyrolio.Mine.Adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Mine.Model.CardRecords;
import com.cyrolio.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class HistoryRecordsAdapter extends BaseQuickAdapter<CardRecords, BaseViewHolder> implements LoadMoreModule {
    public HistoryRecordsAdapter(@Nullable List<CardRecords> data) {
        super(R.layout.item_history_records, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CardRecords item) {
        // Each name is followed by a newline, so the text ends with a line break; for example, [A,
        // B] becomes A\nB\n.
        StringBuilder venues = new StringBuilder();
        for (String str : item.getVenueNames()){
            venues.append(str + "\n");

        }

        TextView venuesTextView = helper.getView(R.id.tv_venues);
        // An empty venue list leaves the builder empty, which switches the row to the grey colour
        // and to the placeholder text in place of venue names.
        venuesTextView.setTextColor(Color.parseColor(venues.toString().isEmpty() ?"#888888":"#333333"));
        helper.setText(R.id.tv_date,item.getMonth() + "月" + item.getDay() + "日")
                .setText(R.id.tv_venues, venues.toString().isEmpty()?"今天有点懒没有运动哦":venues);
    }
}
