/*
 * Shows a meal plan with one row per PlanBean: a meal icon chosen from the tag, and a nested list
 * of that meal's foods. Each bind puts a fresh PlanFoodAdapter on the inner RecyclerView. When a
 * food's complete button is tapped, the inner child-click callback passes that food's id to the
 * finishListener the caller supplied. The outer adapter registers cl_add as a clickable child, so
 * taps on it go to the host's item-child listener.
 */
package com.cyrolio.Adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.CustomView.NoScollManager;
import com.cyrolio.Model.PlanBean;
import com.cyrolio.R;

import java.util.List;

public class PlanAdapter extends BaseQuickAdapter<PlanBean, BaseViewHolder> {
    private List<PlanBean> flist;

    private finishListener listener;

    RequestOptions options;

    public PlanAdapter(List<PlanBean> data,finishListener listener) {
        super(R.layout.item_plan, data);
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.ic_launcher);
        this.options = RequestOptions.bitmapTransform(new RoundedCorners(30));
        this.flist = data;
        this.listener=listener;
        addChildClickViewIds(R.id.cl_add);

    }

    @Override
    protected void convert(BaseViewHolder holder, PlanBean item) {
        holder
                .setText(R.id.rv_plan_name, item.getTag());
        ImageView iv = (ImageView) holder.getView(R.id.iv_plan);
        // The tag is matched exactly against 早餐 and 中餐. Any other tag, including an unexpected
        // value, falls through to the dinner icon. A null tag throws here.
        if (item.getTag().equals("早餐")) {
            iv.setImageResource(R.mipmap.icon_breakfirst);

        } else if (item.getTag().equals("中餐")) {
            iv.setImageResource(R.mipmap.icon_lunch);
        } else  {
            iv.setImageResource(R.mipmap.icon_dinner);
        }
        RecyclerView rv = holder.getView(R.id.rv_plan_food);
        // A new layout manager and inner adapter are built on every bind, because a recycled
        // holder may now be showing a different plan.
        NoScollManager manager = new NoScollManager(getContext());
        rv.setLayoutManager(manager);
        PlanFoodAdapter adapter = new PlanFoodAdapter(item.getPlanInfo());
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter quickAdapter, @NonNull View view, int position) {
                // position indexes the inner list, so it selects the food from this item's plan
                // info, the same list the inner adapter was built from.
                listener.isFinish(item.getPlanInfo().get(position).getId());
            }
        });
        rv.setAdapter(adapter);

    }


    /**
     * Callback implemented by the host to complete a plan entry. It receives the id of the food
     * whose button was tapped.
     */
    public interface finishListener{
        void isFinish(String planId);
    }

}
