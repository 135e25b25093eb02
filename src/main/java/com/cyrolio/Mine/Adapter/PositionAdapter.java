/*
 * Renders PositionModel items as selectable chips in item_position rows, showing either a position
 * name or a skill name depending on the type given at construction. Each bind builds a fresh
 * background: a filled green shape with white text when the item is checked, or a white shape with
 * a green stroke of width 1 otherwise. Taps on tv_name are registered as child clicks, and the
 * adapter itself never changes isCheck.
 */
package com.cyrolio.Mine.Adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Mine.Model.PositionModel;
import com.cyrolio.R;
import com.noober.background.drawable.DrawableCreator;

import io.rong.imkit.utilities.RongUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PositionAdapter extends BaseQuickAdapter<PositionModel, BaseViewHolder> {
    /**
     * Fixed in the constructor; only the value 1 selects position names, and any other value
     * selects skill names.
     */
    private int type;//1 位置，2 技能
    public PositionAdapter(@Nullable List<PositionModel> data,int type) {
        super(R.layout.item_position, data);
        this.type=type;
        addChildClickViewIds(R.id.tv_name);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PositionModel item) {
        TextView tv=helper.getView(R.id.tv_name);
        // Both branches set the background and the text colour, so a recycled chip never keeps the
        // look of its previous item.
        if (item.isCheck()){
            tv.setTextColor(Color.WHITE);
            Drawable drawable = new DrawableCreator.Builder().setCornersRadius(RongUtils.dip2px(2.1311656E09F))
                    .setRipple(true, Color.parseColor("#2CD18A"))
                    .setSolidColor(Color.parseColor("#2CD18A")).setStrokeColor(Color.parseColor("#2CD18A")).build();
            tv.setBackground(drawable);
            tv.setTextColor(Color.WHITE);
        }else {
            Drawable drawable = new DrawableCreator.Builder().setCornersRadius(RongUtils.dip2px(2.1311656E09F))
                    .setRipple(true, Color.parseColor("#2CD18A"))
                    .setSolidColor(Color.parseColor("#ffffff")).setStrokeColor(Color.parseColor("#2CD18A")).setStrokeWidth(1).build();
            tv.setBackground(drawable);
            tv.setTextColor(-13839990);
        }
        tv.setText(type==1?item.getPositionName():item.getSkillName());
    }
}
