/*
 * Binds OrderModel entries into item_order rows for a list with load-more paging. For each row,
 * convert turns the string order status into a status label and, for two statuses, into an action
 * text shown on the tv_cancel view. It then fills the name, the category with hour count, and the
 * date with its time range, and loads the avatar through Glide with a rounded-corner transform.
 * Taps on cl_order_info_i are registered as child clicks for the hosting screen.
 */
package com.cyrolio.Mine.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Mine.Model.OrderModel;
import com.cyrolio.R;
import com.cyrolio.Utils.GlideRoundTransform;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderModel, BaseViewHolder> implements LoadMoreModule {
    public OrderAdapter(@Nullable List<OrderModel> data) {
        super(R.layout.item_order, data);
        addChildClickViewIds(R.id.cl_order_info_i);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderModel item) {
        final TextView cancel = helper.getView(R.id.tv_cancel);
        // Rows are recycled, so the action view is hidden first; without this, a row that once
        // showed an action would keep it after being rebound to an order in another status.
        cancel.setVisibility(View.GONE);
        String trainingStatus = "";
        String tag = "";
        // Only status "0" (action "付款") and status "3" (action "评价") make the action view visible;
        // a code not listed here leaves both the label and the action text empty.
        switch (item.getOrderStatus()) {
            case "0":
                trainingStatus="待付款";
                tag = "付款";
                cancel.setVisibility(View.VISIBLE);
                break;
            case "1":
                trainingStatus="待开始";
                tag = "";
                break;
            case "2":
                trainingStatus="进行中";
                tag = "";
                break;
            case "3":
                trainingStatus="待评价";
                tag = "评价";
                cancel.setVisibility(View.VISIBLE);
                break;
            case "4":
                trainingStatus="已完成";
                tag = "";
                break;
            case "-1":
                trainingStatus="已取消";
                tag = "";
                break;
            case "-2":
                trainingStatus="已退款";
                tag = "";
                break;
            case "-3":
                trainingStatus="退款成功";
                tag = "";
                break;
            case "-4":
                trainingStatus="超时取消";
                tag = "";
                break;
            case "-5":
                trainingStatus="支付失败";
                tag = "";
                break;
        }
        // Set on every bind, so the empty tag also clears text left on a recycled row.
        cancel.setText(tag);

        // The type line joins category and hours, e.g. category Yoga with number 2 gives "Yoga
        // 2小时"; the date line reads "date start - end".
        helper.setText(R.id.item_name_order, item.getNickname())
                .setText(R.id.tv_type, item.getTrainingCategory() + " " + item.getNumber() + "小时")
                .setText(R.id.item_date_order, item.getTrainingDate() + " " + item.getStartTime() + " - " + item.getEndTime())
                .setText(R.id.item_status_order, trainingStatus);
        ImageView img = (ImageView) helper.getView(R.id.iv_order);
        RequestOptions requestOptions = new RequestOptions();
        // Glide binds the request to the adapter's context, and a new load into a recycled
        // ImageView replaces that view's earlier request; the image goes through
        // GlideRoundTransform built with 4.
        Glide.with(getContext())
                .load(item.getAvatar())
                .apply(requestOptions.bitmapTransform(new GlideRoundTransform(getContext(), 4)))
                .into(img);
    }
}
