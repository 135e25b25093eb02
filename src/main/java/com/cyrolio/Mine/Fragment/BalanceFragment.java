/*
 * Lists account records of the kind given in the "type" argument, one page at a time, through
 * MyBalancePresenter. initData reads the argument and requests page 1, then builds the recycler
 * and the adapter that accountRecord fills. Each reply is appended, and the load-more footer is
 * marked complete or ended depending on whether the page had rows. Tapping a row opens a detail
 * screen chosen by the record's source type. A bus event of type 117 clears the list and reloads
 * from page 1.
 */
package com.cyrolio.Mine.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.cyrolio.Base.BaseFragment;
import com.cyrolio.Event.BEvent;
import com.cyrolio.Mine.Activity.BalanceInfoActivity;
import com.cyrolio.Mine.Activity.WithdrawalInfoActivity;
import com.cyrolio.Mine.Adapter.BalanceAdapter;
import com.cyrolio.Mine.Model.Account;
import com.cyrolio.Mine.Model.AccountRecord;
import com.cyrolio.Mine.Model.Withdrawal;
import com.cyrolio.Mine.Presenter.MyBalancePresenter;
import com.cyrolio.Mine.View.MyBalanceView;
import com.cyrolio.R;
import com.cyrolio.Utils.ToastUtil;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 余额变动明细
 */
public class BalanceFragment extends BaseFragment<MyBalancePresenter> implements MyBalanceView {

    @BindView(R.id.rv_fragment)
    RecyclerView rvFragment;
    @BindView(R.id.srl_fragment)
    SwipeRefreshLayout srlFragment;

    @BindView(R.id.fragment_list)
    ConstraintLayout fragmentList;

    private BalanceAdapter adapter;
    /**
     * Rows shared with the adapter. accountRecord only ever appends, so the type 117 handler is
     * the one place that clears them.
     */
    private List<AccountRecord> list;
    /**
     * Page number sent as "current", starting at 1. Load-more increments it and a type 117 event
     * resets it.
     */
    private int page = 1;
    /**
     * Request parameters "current" and "type". "type" is set once from the fragment argument and
     * kept for every later page.
     */
    private HashMap map;

    @Override
    protected MyBalancePresenter createPresenter() {
        return new MyBalancePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    private void initRecycler() {
        list = new ArrayList<>();

        // Pull-to-refresh is turned off, so the list is reloaded only through the type 117 event.
        srlFragment.setEnabled(false);
        adapter = new BalanceAdapter(list);
        rvFragment.setAdapter(adapter);
        rvFragment.setLayoutManager(new LinearLayoutManager(mContext));
        rvFragment.setItemAnimator(null);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                // Source type 2 opens the withdrawal detail with the record id. Any other value
                // opens the balance detail with a name label and a type label.
                if (list.get(position).getSourceType() == 2) {
                    //提现详情
                    Intent intent = new Intent(mContext, WithdrawalInfoActivity.class);
                    intent.putExtra("id", list.get(position).getId());
                    startActivity(intent);
                } else {
                    //余额详情
                    Intent intent = new Intent(mContext, BalanceInfoActivity.class);
                    intent.putExtra("id", list.get(position).getId());

                    String name = "";
                    // Both labels come from the source type. 0 sends the first name and the first
                    // type label, 1 sends the second of each, and any value not listed leaves the
                    // label empty.
                    switch (list.get(position).getSourceType()) {
                        case 0:
                            name = "陪练";
                            break;
                        case 1:
                            name = "约团";
                            break;
                        case 2:
                            name = "提现";
                            break;
                    }

                    String type = "";
                    switch (list.get(position).getSourceType()) {
                        case 0:
                            type = "收入";
                            break;
                        case 1:
                            type = "支出";
                            break;
                    }
                    intent.putExtra("type", type);
                    intent.putExtra("name", name);
                    startActivity(intent);
                }
            }
        });

        adapter.getLoadMoreModule();
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapter.getLoadMoreModule().setPreLoadNumber(1);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {


                // The map keeps its "type". For example, the second load-more asks for page 3 of
                // the same record kind.
                page++;
                map.put("current", page);
                mPresenter.account_record_list(map);
            }
        });

        View view = View.inflate(mContext, R.layout.view_nodata, null);
        adapter.setEmptyView(view);
    }

    @Override
    protected void initData() {
        // The fragment needs arguments holding "type", because getArguments() is used without a
        // null check.
        String type = getArguments().getString("type");
        map = new HashMap();
        map.put("current", page);
        map.put("type",type);
        mPresenter.account_record_list(map);

        initRecycler();
    }

    @Override
    public void accountRecord(List<AccountRecord> lists) {
        // A non-empty page extends the list and resets the footer, while an empty page ends
        // paging. setList runs in both cases, so an empty first page still shows the empty view.
        if (lists.size() > 0) {
            list.addAll(lists);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
        adapter.setList(list);
    }

    @Override
    public void Withdrawal(Withdrawal withdrawal) {

    }

    @Override
    public void accountInfo(Account account) {

    }

    @Override
    public void resultSuccess(String msg) {

    }

    @Override
    public void resultFaild(String msg) {
        ToastUtil.showShortToast(mContext, msg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bus registration lasts from view creation to onDestroyView.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(BEvent event) {
        switch (event.getType()) {
            case 117:
                // Clears the rows first because accountRecord appends, then asks for page 1 again
                // with the same type.
                list.clear();
                page = 1;
                map.put("current", 1);
                mPresenter.account_record_list(map);
                break;
        }
    }
}
