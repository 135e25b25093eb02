/*
 * Detail screen for a single balance entry. It shows the type and name passed in the intent, then
 * asks the presenter for the entry's details, choosing between two presenter calls by the
 * accountType extra. Of the MyBalanceView callbacks, only Withdrawal fills the detail views; the
 * others have empty bodies here.
 */
package com.cyrolio.Mine.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Mine.Model.Account;
import com.cyrolio.Mine.Model.AccountRecord;
import com.cyrolio.Mine.Model.Withdrawal;
import com.cyrolio.Mine.Presenter.MyBalancePresenter;
import com.cyrolio.Mine.View.MyBalanceView;
import com.cyrolio.R;
import com.leaf.library.StatusBarUtil;

import java.util.HashMap;
import java.util.List;

/**
 * @description 余额详情
 */
public class BalanceInfoActivity extends BaseActivity<MyBalancePresenter> implements MyBalanceView {


    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_number_order)
    TextView tvNumberOrder;

    @Override
    protected MyBalancePresenter createPresenter() {
        return new MyBalancePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_info;
    }

    @Override
    protected void initData() {
        TitleView titleView = new TitleView(this);
        titleView.ib_title.setVisibility(View.GONE);
        titleView.textView.setText("费用详情");
        // The title bar uses the same colour as setStatusBar, so the header and status area match.
        titleView.rl_title.setBackgroundColor(Color.parseColor("#EEEEEE"));
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        String type = intent.getStringExtra("type");
        String name = intent.getStringExtra("name");
        // A missing accountType reads as 0, which selects the record-details request with only the
        // id. Any other value, such as 1, adds accountType to the map and requests withdrawal
        // details instead.
        int accountType = intent.getIntExtra("accountType",0);
        tvType.setText(type);
        tvPay.setText(name);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        if (accountType == 0){
            mPresenter.account_record_details(map);
        }else {
            map.put("accountType",accountType);
            mPresenter.withdraw_details(map);
        }
    }

    /**
     * Overrides the status bar colour so it matches the grey title bar set in initData.
     */
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, Color.parseColor("#EEEEEE"));
    }

    @Override
    public void resultSuccess(String mag) {

    }

    @Override
    public void resultFaild(String error) {

    }

    @Override
    public void accountRecord(List<AccountRecord> list) {

    }

    @Override
    public void accountInfo(Account account) {

    }

    /**
     * Fills the date, both numbers, the remark and the price from the returned entry. The price is
     * shown after a yen sign, so a price of 12.5 displays as ￥12.5.
     */
    @Override
    public void Withdrawal(Withdrawal withdrawal) {
        tvDate.setText(withdrawal.getCreateTime());
        tvNumberOrder.setText(withdrawal.getNo());
        tvNumber.setText(withdrawal.getPayNo());
        tvRemark.setText(withdrawal.getRemark());
        tvPrice.setText("￥"+withdrawal.getPrice());
    }
}
