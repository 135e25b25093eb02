/*
 * Shows the details of one withdrawal record as a list. initData reads the record id and the
 * account type from the intent, asks the presenter for the details through one of two calls chosen
 * by type, and then builds an empty adapter. The answer arrives later in Withdrawal, which
 * replaces the adapter's rows. The other MyBalanceView callbacks do nothing here.
 */
package com.cyrolio.Mine.Activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Mine.Adapter.WithdrawalInfoAdapter;
import com.cyrolio.Mine.Model.Account;
import com.cyrolio.Mine.Model.AccountRecord;
import com.cyrolio.Mine.Model.WithdrawRecordDetailsBean;
import com.cyrolio.Mine.Model.Withdrawal;
import com.cyrolio.Mine.Presenter.MyBalancePresenter;
import com.cyrolio.Mine.View.MyBalanceView;
import com.cyrolio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WithdrawalInfoActivity extends BaseActivity<MyBalancePresenter> implements MyBalanceView {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rv_withdrawal)
    RecyclerView rvWithdrawal;

    /**
     * Created in initRecycler after the request is sent; Withdrawal uses it, so the response must
     * be delivered after initData returns.
     */
    private WithdrawalInfoAdapter adapter;

    @Override
    protected MyBalancePresenter createPresenter() {
        return new MyBalancePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal_info;
    }

    @Override
    protected void initData() {
        TitleView view = new TitleView(this);
        // Title text is left empty and the title button is hidden.
        view.textView.setText("");
        view.ib_title.setVisibility(View.GONE);
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        HashMap<String,Object> map = new HashMap<>();
        map.put("id",id);
        int type = intent.getIntExtra("type", 0);
        // Type 0 sends only the id to account_record_details; any other type also sends
        // accountType and uses withdraw_details.
        if (type==0){
            mPresenter.account_record_details(map);
        }else {
            map.put("accountType",type);
            mPresenter.withdraw_details(map);
        }
        initRecycler();
    }

    private void initRecycler() {
        // Starts empty; rows appear only when Withdrawal calls setList.
        ArrayList<WithdrawRecordDetailsBean> list = new ArrayList<>();
        adapter = new WithdrawalInfoAdapter(list);
        rvWithdrawal.setAdapter(adapter);
        rvWithdrawal.setLayoutManager(new LinearLayoutManager(mContext));
        // With no item animator, setList swaps in the rows without change animations.
        rvWithdrawal.setItemAnimator(null);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

    }

    @Override
    public void accountInfo(Account data) {

    }

    @Override
    public void accountRecord(List<AccountRecord> result) {

    }

    @Override
    public void Withdrawal(Withdrawal data) {
        // The check keeps get(0) from throwing when the list is empty; the log only prints the
        // first record's name.
        if (!data.getWithdrawRecordDetails().isEmpty()) {
            Log.e("result",data.getWithdrawRecordDetails().get(0).getRealName());
        }
        // Replaces the whole list with the record details, so a second response overwrites the
        // first rather than adding to it.
        adapter.setList(data.getWithdrawRecordDetails());
    }

    @Override
    public void resultSuccess(String message) {

    }

    @Override
    public void resultFaild(String message) {

    }
}
