/*
 * Shows Select items as toggle chips in item_weeks rows, and each item's flag sets the chip's
 * look. A flagged item gets a filled green background and white text; an unflagged one gets a
 * white background with a green stroke of width 1 and main_color text. Taps on tv_name are
 * registered as child clicks; the adapter never changes the flag, so the selection state lives in
 * the Select objects.
 */
package com.cyrolio.Mine.Adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Mine.Model.Select;
import com.cyrolio.R;
import com.noober.background.drawable.DrawableCreator;

import io.rong.imkit.utilities.RongUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class WeekAdapter extends BaseQuickAdapter<Select, BaseViewHolder> {


    public WeekAdapter(@Nullable List<Select> data) {
        super(R.layout.item_weeks, data);
        addChildClickViewIds(R.id.tv_name);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, Select item) {
        TextView tv=helper.getView(R.id.tv_name);
        // Both branches set the background and the text colour, so recycled rows never show a
        // previous item's state.
        if (item.isFlag()){
            Drawable drawable = new DrawableCreator.Builder().setCornersRadius(RongUtils.dip2px(2.1311656E09F))
                    .setRipple(true, Color.parseColor("#2CD18A"))
                    .setSolidColor(Color.parseColor("#2CD18A")).setStrokeColor(Color.parseColor("#2CD18A")).build();
            // Context.getColor(int) needs API level 23 or higher.
            tv.setTextColor(getContext().getColor(R.color.white));
            tv.setBackground(drawable);
        }else {
            Drawable drawable = new DrawableCreator.Builder().setCornersRadius(RongUtils.dip2px(2.1311656E09F))
                    .setRipple(true, Color.parseColor("#2CD18A"))
                    .setSolidColor(Color.parseColor("#ffffff")).setStrokeColor(Color.parseColor("#2CD18A")).setStrokeWidth(1).build();
            tv.setBackground(drawable);
            tv.setTextColor(getContext().getColor(R.color.main_color));
        }
        tv.setText(item.getName());
    }
}
