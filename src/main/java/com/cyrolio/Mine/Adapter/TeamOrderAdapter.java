/*
 * Binds OrderModel entries into the same item_order layout as the individual order list, but fills
 * it with the trainer nickname, venue name, start time and trainer avatar. convert maps each
 * status string to a label and to an action text on tv_cancel: pay, sign in or signed in, review,
 * or delete for cancelled, refunded, timed-out and failed orders. The action view and its text are
 * the only per-status differences in the row, and taps on cl_order_info_i go to the hosting screen
 * as child clicks.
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

public class TeamOrderAdapter extends BaseQuickAdapter<OrderModel, BaseViewHolder> implements LoadMoreModule {
    public TeamOrderAdapter(@Nullable List<OrderModel> data) {
        super(R.layout.item_order, data);
        addChildClickViewIds(R.id.cl_order_info_i);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderModel item) {
        final TextView cancel = helper.getView(R.id.tv_cancel);
        // Hidden first because rows are recycled; statuses "2" and "4" rely on this reset to show
        // no action.
        cancel.setVisibility(View.GONE);
        String trainingStatus = "";
        // Starts empty, so statuses without an action, and codes not listed, clear any text left
        // on a recycled row.
        String tag = "";
        switch (item.getOrderStatus()) {
            case "0":
                trainingStatus = "待付款";
                tag = "付款";
                cancel.setVisibility(View.VISIBLE);
                break;
            case "1":
                trainingStatus = "待开始";
                // Status "1" always shows the action view; isSigned only switches its text between
                // "签到" and "已签到", so an order already signed in still shows the view.
                tag = item.isSigned()?"已签到":"签到";
                cancel.setVisibility(View.VISIBLE);
                break;
            case "2":
                trainingStatus = "进行中";
                break;
            case "3":
                trainingStatus = "待评价";
                tag = "评价";
                cancel.setVisibility(View.VISIBLE);
                break;
            case "4":
                trainingStatus = "已完成";
                break;
            // Each status from "-1" through "-5" offers "删除" (delete) as its action.
            case "-1":
                trainingStatus = "已取消";
                cancel.setVisibility(View.VISIBLE);
                tag = "删除";
                break;
            case "-2":
                trainingStatus = "已退款";
                cancel.setVisibility(View.VISIBLE);
                tag = "删除";
                break;
            case "-3":
                trainingStatus = "退款成功";
                cancel.setVisibility(View.VISIBLE);
                tag = "删除";
                break;
            case "-4":
                trainingStatus = "超时取消";
                cancel.setVisibility(View.VISIBLE);
                tag = "删除";
                break;
            case "-5":
                trainingStatus = "支付失败";
                cancel.setVisibility(View.VISIBLE);
                tag = "删除";
                break;
        }
        cancel.setText(tag);
        // Unlike OrderAdapter, the date view shows only getStartTime, with no separate date or end
        // time.
        helper.setText(R.id.item_name_order, item.getTrainerNickname())
                .setText(R.id.tv_type, item.getVenueName())
                .setText(R.id.item_date_order, item.getStartTime())
                .setText(R.id.item_status_order, trainingStatus);
        ImageView img = (ImageView) helper.getView(R.id.iv_order);
        RequestOptions requestOptions = new RequestOptions();
        // Avatar loading works as in OrderAdapter: the same rounded transform, loaded into the
        // recycled ImageView through the adapter's context.
        Glide.with(getContext())
                .load(item.getTrainerAvatar())
                .apply(requestOptions.bitmapTransform(new GlideRoundTransform(getContext(), 4)))
                .into(img);
    }
}
