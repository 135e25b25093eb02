/*
 * Shows a paged list of a club's account records with pull-to-refresh, loading more on scroll, and
 * a detail screen opened on tap. initData builds the query map from the fragment arguments, sends
 * the first request, then builds the list. The presenter returns each page through amountList,
 * which either replaces or appends rows depending on isRefresh. onRefresh and the event with type
 * 117 reset paging to page 1, while the load-more listener moves to the next page. The same query
 * map is reused by every request, and only its "current" page entry changes.
 */
package com.cyrolio.Club.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.cyrolio.Base.BaseFragment;
import com.cyrolio.Club.Presenter.ClubAmountPresenter;
import com.cyrolio.Club.View.ClubAmountView;
import com.cyrolio.Event.BEvent;
import com.cyrolio.Mine.Activity.BalanceInfoActivity;
import com.cyrolio.Mine.Activity.WithdrawalInfoActivity;
import com.cyrolio.Mine.Adapter.BalanceAdapter;
import com.cyrolio.Mine.Model.Account;
import com.cyrolio.Mine.Model.AccountRecord;
import com.cyrolio.R;
import com.cyrolio.Utils.ToastUtil;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClubAmountFragment extends BaseFragment<ClubAmountPresenter> implements ClubAmountView,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_fragment)
    RecyclerView                rvFragment;
    @BindView(R.id.srl_fragment)
    SwipeRefreshLayout          srlFragment;
    @BindView(R.id.fragment_list)
    ConstraintLayout            fragmentList;
    /**
     * Shares one instance with the adapter: it is passed to BalanceAdapter and given back through
     * setList after each page.
     */
    private List<AccountRecord> list;
    private BalanceAdapter      adapter;
    private int                 page      = 1;
    /**
     * True when the next result should replace the rows (first load and pull-to-refresh) and false
     * when it should be appended (load more).
     */
    private boolean             isRefresh = true;
    private HashMap             map;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected ClubAmountPresenter createPresenter() {
        return new ClubAmountPresenter(this);
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    /**
     * Must run before amountList is delivered, since amountList uses list, adapter and the
     * load-more module created here.
     */
    private void initRecycler(int accountType) {
        list = new ArrayList<>();
        //设置刷新
        srlFragment.setOnRefreshListener(this);
        adapter = new BalanceAdapter(list);
        rvFragment.setAdapter(adapter);
        rvFragment.setLayoutManager(new LinearLayoutManager(mContext));
        rvFragment.setItemAnimator(null);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Source type 2 opens the withdrawal screen and passes "type" as the int
                // accountType; every other record opens the balance screen and passes "type" as a
                // text label, so the two screens read that extra differently.
                if (list.get(position).getSourceType() == 2) {//提现
                    Intent intent = new Intent(mContext, WithdrawalInfoActivity.class);
                    intent.putExtra("id", list.get(position).getId());
                    intent.putExtra("type", accountType);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, BalanceInfoActivity.class);
                    intent.putExtra("accountType", accountType);
                    intent.putExtra("id", list.get(position).getId());
                    // Source or type codes not listed below leave the label empty.
                    String name = "";
                    switch (list.get(position).getSourceType()) {
                        case 0://陪练
                            name = "陪练";
                            break;
                        case 1://约团
                            name = "约团";
                            break;
                        case 2://提现
                            name = "提现";
                            break;
                        case 3://活动
                            name = "活动";
                            break;
                    }
                    String type = "";
                    switch (list.get(position).getType()) {
                        case 0://收入
                            type = "收入";
                            break;
                        case 1://支出
                            type = "支出";
                            break;
                    }
                    intent.putExtra("type", type);
                    intent.putExtra("name", name);
                    startActivity(intent);
                }
            }
        });
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);//是否可以点击重新加载
        adapter.getLoadMoreModule().setPreLoadNumber(1);//预加载条目数
        // Marks the next result as an append and asks for the next page; for example, after page 2
        // this requests page 3 with the same filters.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isRefresh = false;
                page++;
                map.put("current", page);
                mPresenter.club_account_records(map);
            }
        });
        View view = View.inflate(mContext, R.layout.view_nodata, null);
        adapter.setEmptyView(view);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        String type = bundle.getString("type");
        String id = bundle.getString("id");
        // Falls back to account type 1 when the argument is missing.
        int accountType = bundle.getInt("accountType", 1);
        map = new HashMap();
        map.put("current", page);
        map.put("type", type);
        map.put("organizationId", id);
        map.put("accountType", accountType);
        // The first request goes out before initRecycler is called, and the list is built right
        // after.
        mPresenter.club_account_records(map);
        initRecycler(accountType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
        // Only event type 117 clears the rows and reloads the first page with the current filters.
        if (event.getType() == 117) {
            list.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            map.put("current", page);
            mPresenter.club_account_records(map);
        }
    }

    @Override
    public void resultSuccess(String message) {

    }

    @Override
    public void resultFaild(String message) {
        ToastUtil.showShortToast(mContext, message);
    }

    @Override
    public void amountInfo(Account info) {

    }

    @Override
    public void amountList(List<AccountRecord> list) {
        // Stops the pull-to-refresh spinner whether this page came from a refresh or from loading
        // more.
        srlFragment.setRefreshing(false);
        if (isRefresh) {
            this.list.clear();
        }
        // An empty page ends paging: if page 3 returns no records, loadMoreEnd stops further
        // requests, and the rows from pages 1 and 2 stay.
        if (list.size() > 0) {
            this.list.addAll(list);
            adapter.setList(this.list);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.setList(this.list);
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }


    @Override
    public void onRefresh() {
        // Resets to page 1 so the next result replaces the rows instead of being appended.
        isRefresh = true;
        page = 1;
        map.put("current", page);
        mPresenter.club_account_records(map);
    }
}
