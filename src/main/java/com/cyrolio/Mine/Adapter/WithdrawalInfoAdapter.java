/*
 * Draws withdrawal progress as a vertical timeline in item_withdrawal_info rows, one row per
 * WithdrawRecordDetailsBean. In the last row the connector line is hidden and the marker uses a
 * different icon from the gray circles above it. Each row's title comes from titleMap, which turns
 * the withdrawal status code into a label, and the remark line shows the real name the withdrawal
 * goes to.
 */
package com.cyrolio.Mine.Adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Mine.Model.WithdrawRecordDetailsBean;
import com.cyrolio.R;

import java.util.HashMap;
import java.util.List;

/**
 * 提现详情adpter
 */
public class WithdrawalInfoAdapter extends BaseQuickAdapter<WithdrawRecordDetailsBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Keys are the five status strings from "-2" to "2", looked up by getWithdrawStatus in
     * convert.
     */
    private HashMap titleMap = new HashMap<String, String>() {
        {
            put("0", "未审核");
            put("1", "审核通过");
            put("2", "提现到账");
            put("-1", "审核失败");
            put("-2", "提现失败");
        }
    };

    public WithdrawalInfoAdapter(@Nullable List<WithdrawRecordDetailsBean> data) {
        super(R.layout.item_withdrawal_info, data);
        addChildClickViewIds(R.id.cl_fans, R.id.btn_attention);
    }


    @Override
    protected void convert(BaseViewHolder helper, WithdrawRecordDetailsBean item) {
        ImageView view = helper.getView(R.id.iv_olds);
        // The last row is found by comparing the holder's adapter position with the data size,
        // e.g. with 3 records only position 2 hides v_long_line and shows icon_login_check.
        if (getData().size() - 1 == helper.getAdapterPosition()) {
            helper.getView(R.id.v_long_line).setVisibility(View.INVISIBLE);
            view.setImageResource(R.mipmap.icon_login_check);
        } else {
            helper.getView(R.id.v_long_line).setVisibility(View.VISIBLE);
            view.setImageResource(R.drawable.shape_gray_circle);
        }
        Log.e("item", item.getRealName());
        helper.setText(R.id.tv_track_info, titleMap.get(item.getWithdrawStatus()).toString())
                .setText(R.id.tv_remark, "提现至  " + item.getRealName())
                .setText(R.id.tv_date, item.getCreateTime());
    }
}
