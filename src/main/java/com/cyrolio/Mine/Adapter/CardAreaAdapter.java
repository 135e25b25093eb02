/*
 * Lists areas with one highlighted row. The row whose adapter position equals index gets the
 * checked icon and green text, and every other row gets the unchecked icon and grey text. Owners
 * move the highlight through setIndex, and taps on rl_area arrive as child clicks.
 */
package com.cyrolio.Mine.Adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Mine.Model.Area;
import com.cyrolio.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class CardAreaAdapter extends BaseQuickAdapter<Area, BaseViewHolder> implements LoadMoreModule {
    public CardAreaAdapter(@Nullable List<Area> data) {
        super(R.layout.item_card_area, data);
        addChildClickViewIds(R.id.rl_area);
    }
    /**
     * Position of the highlighted row; it starts at 0, so the first area shows as selected before
     * any call to setIndex.
     */
    private int index = 0;

    public void setIndex(int index) {
        this.index = index;
        // Rebinds every row so the row that was highlighted before is repainted grey, not only the
        // new one.
        notifyDataSetChanged();
    }
    @Override
    protected void convert(@NotNull BaseViewHolder helper, Area item) {
        TextView areaTextView = helper.getView(R.id.tv_area);
        ImageView areaCheckView = helper.getView(R.id.iv_check);
        if (index == helper.getAdapterPosition()) {
            areaCheckView.setImageResource(R.mipmap.icon_login_check);
            areaTextView.setTextColor(Color.parseColor("#2CD18A"));
        } else {
            areaCheckView.setImageResource(R.mipmap.icon_check_false);
            areaTextView.setTextColor(Color.parseColor("#666666"));
        }
        areaTextView.setText(item.getArea());
    }

}
