/*
 * Lists food search results in a layout the caller chooses. Each row shows a check box mirroring
 * the item's checked flag, the food name, calories per gram and a weight. The weight text, the row
 * container and the check box are all clickable children.
 */
package com.cyrolio.Adapter;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Model.plan.PlanFood;
import com.cyrolio.R;

import java.util.List;

public class SearchFoodAdapter extends BaseQuickAdapter<PlanFood, BaseViewHolder> {

    public SearchFoodAdapter(@Nullable List<PlanFood> data, int layoutResId) {
        super(layoutResId, data);


        addChildClickViewIds(R.id.tv_weight_food, R.id.cl_food, R.id.cb_food);

    }

    @Override
    protected void convert(BaseViewHolder holder, PlanFood item) {
        CheckBox cb = holder.getView(R.id.cb_food);
        // The check state is reapplied from the model on every bind so a recycled row drops the
        // previous item's tick. The adapter itself never writes the box's state back to the item.
        cb.setChecked(item.isCheck());

        holder.setText(R.id.tv_name_food, item.getFoods())
                .setText(R.id.tv_hot_food, item.getCalories() + "千卡/g")
                .setText(R.id.tv_weight_food, item.getWeight() == null ? "100g" : item.getWeight());

    }
}
