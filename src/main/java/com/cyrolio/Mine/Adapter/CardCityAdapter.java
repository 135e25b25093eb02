/*
 * Lists cities and colours the one at position index green and the rest grey, the same selection
 * scheme as the area list but without a check icon; tv_city is both the label and the click
 * target.
 */
package com.cyrolio.Mine.Adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Mine.Model.City;
import com.cyrolio.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class CardCityAdapter extends BaseQuickAdapter<City, BaseViewHolder> implements LoadMoreModule {
    public CardCityAdapter(@Nullable List<City> data) {
        super(R.layout.item_card_city, data);
        addChildClickViewIds(R.id.tv_city);
    }

    /**
     * Defaults to 0, so the first city starts highlighted.
     */
    private int index = 0;

    public void setIndex(int index) {
        this.index = index;
        // A full refresh is needed because both the old and the new highlighted rows change
        // colour.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, City item) {
        TextView cityTextView = helper.getView(R.id.tv_city);

        if (index == helper.getAdapterPosition()) {
            cityTextView.setTextColor(Color.parseColor("#2CD18A"));
        } else {
            cityTextView.setTextColor(Color.parseColor("#666666"));
        }
        cityTextView.setText(item.getCity());
    }
}
