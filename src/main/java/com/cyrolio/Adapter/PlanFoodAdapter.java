/*
 * Lists the foods of one meal, showing name, weight in grams and calories. Each row has a complete
 * button whose text, background and enabled state follow the item's finish flag. The button is
 * registered as a clickable child, so the owning adapter can react to taps on it.
 */
package com.cyrolio.Adapter;

import android.widget.Button;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Model.plan.PlanFood;
import com.cyrolio.R;

import java.util.List;

public class PlanFoodAdapter extends BaseQuickAdapter<PlanFood, BaseViewHolder> {

    public PlanFoodAdapter(@Nullable List<PlanFood> data) {
        super(R.layout.item_plan_food, data);

        addChildClickViewIds(R.id.btn_complete_plan);
    }

    @Override
    protected void convert(BaseViewHolder holder, PlanFood item) {
        holder.setText(R.id.tv_name_food, item.getFoods())
                .setText(R.id.tv_weight_food, item.getWeight() + "g")
                .setText(R.id.tv_hot_food, item.getCalories() + "千卡");
        Button button = holder.getView(R.id.btn_complete_plan);
        // Only the string "0" counts as unfinished. Any other value disables the button, and a
        // disabled button sends no clicks. A null flag throws. Both branches set all three
        // properties so a recycled row keeps nothing from its previous item.
        if (item.getIsFinish().equals("0")) {
            button.setText("完成");
            button.setBackgroundResource(R.drawable.bg_btn_fans);
            button.setEnabled(true);
        } else {
            button.setText("已完成");
            button.setBackgroundResource(R.drawable.bg_btn_sx);
            button.setEnabled(false);
        }
    }
}
