/*
 * Binds TrainerOrder entries into item_practice_order rows for a paged list, showing the training
 * category, the address, a status label and the date with its start and end times. Unlike the
 * other order adapters it has no action button: convert only turns the status string into a label,
 * with status "0" worded as waiting for the user to pay. Taps on cl_order_info_i are registered as
 * child clicks for the hosting screen.
 */
package com.cyrolio.Mine.Adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Mine.Model.TrainerOrder;
import com.cyrolio.R;

import java.util.List;

public class PracticeOrderAdapter extends BaseQuickAdapter<TrainerOrder, BaseViewHolder> implements LoadMoreModule {
    public PracticeOrderAdapter(@Nullable List<TrainerOrder> data) {
        super(R.layout.item_practice_order, data);
        addChildClickViewIds(R.id.cl_order_info_i);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TrainerOrder item) {
        String trainingStatus="";
        // Status codes run from "-5" to "4"; any code outside that set leaves the label empty.
        switch (item.getOrderStatus()){
            case "0":
                trainingStatus="等待用户付款";
                break;
            case "1":
                trainingStatus="待开始";
                break;
            case "2":
                trainingStatus="进行中";
                break;
            case "3":
                trainingStatus="待评价";
                break;
            case "4":
                trainingStatus="已完成";
                break;
            case "-1":
                trainingStatus="已取消";
                break;
            case "-2":
                trainingStatus="已退款";
                break;
            case "-3":
                trainingStatus="退款成功";
                break;
            case "-4":
                trainingStatus="超时取消";
                break;
            case "-5":
                trainingStatus="支付失败";
                break;
        }
        // The date line puts two spaces before the time range, e.g. date D, start 09:00 and end
        // 10:00 give "D  09:00 - 10:00".
        helper.setText(R.id.item_name_order, item.getTrainingCategory())
                .setText(R.id.item_site_order, item.getAddress())
                .setText(R.id.item_status_order,trainingStatus)
                .setText(R.id.item_date_order, item.getTrainingDate() + "  "+item.getStartTime()+" - "+item.getEndTime());

    }


}
