/*
 * Lists weight records, each showing its date, its weight in kilograms and a change marker taken
 * from the record's difference.
 */
package com.cyrolio.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Model.weight.Weights;
import com.cyrolio.R;

import java.util.List;

public class WeightRecordAdapter extends BaseQuickAdapter<Weights, BaseViewHolder> {

    public WeightRecordAdapter(@Nullable List<Weights> data) {
        super(R.layout.item_weight_record, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Weights item) {
        TextView tv = holder.getView(R.id.tv_record);
        ImageView iv = holder.getView(R.id.iv_record);
        // i is the size of the change without its sign; for example, -1.5 gives 1.5. The text
        // never carries a minus, so only the icon shows the direction.
        double i = Math.abs(-item.getDifference());
        // A positive difference shows the up icon in colour 0xFF3CBE72. Zero hides both views but
        // keeps their space, and a negative difference shows the down icon in 0xFFFF002A. The
        // visible branches reset visibility because a recycled row may have been hidden.
        if (item.getDifference() > 0) {
            iv.setVisibility(View.VISIBLE);
            tv.setVisibility(View.VISIBLE);
            iv.setBackgroundResource(R.mipmap.icon_up_red);
            tv.setTextColor(0xFF3CBE72);
        } else if (item.getDifference()==0) {
            iv.setVisibility(View.INVISIBLE);
            tv.setVisibility(View.INVISIBLE);
        } else {
            iv.setVisibility(View.VISIBLE);
            tv.setVisibility(View.VISIBLE);
            iv.setBackgroundResource(R.mipmap.icon_down_main);
            tv.setTextColor(0xFFFF002A);
        }

        // The text is set even while hidden, so no change gives 0.0kg. A double prints with a
        // decimal part, so a difference of 2 gives 2.0kg.
        tv.setText(i + "kg");
        holder.setText(R.id.tv_date_record, item.getRecordDate())
                .setText(R.id.tv_weight_record, item.getWeight() + "kg");
    }
}
