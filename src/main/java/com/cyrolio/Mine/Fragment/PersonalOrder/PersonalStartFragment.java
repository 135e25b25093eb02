/*
 * Shows a paged list of orders filtered by the "type" argument, and opens the detail screen when a
 * row's child view is clicked. initData builds a request map and asks OrderPresenter for page 1.
 * The presenter answers through the OrderView callbacks, mainly orderList, which replaces or
 * extends the shared list depending on isRefresh. Pull-to-refresh resets to page 1 and load-more
 * moves to the next page; both reuse the same map, so the status filter is kept. showError,
 * resultSuccess, resultFaild and orderList each stop the swipe spinner.
 */
package com.cyrolio.Mine.Fragment.PersonalOrder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.cyrolio.Base.BaseFragment;
import com.cyrolio.Mine.Activity.OrderInfoActivity;
import com.cyrolio.Mine.Adapter.OrderAdapter;
import com.cyrolio.Mine.Model.OrderModel;
import com.cyrolio.Mine.Presenter.OrderPresenter;
import com.cyrolio.Mine.View.OrderView;
import com.cyrolio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PersonalStartFragment extends BaseFragment<OrderPresenter> implements OrderView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_fragment)
    RecyclerView rvFragment;
    @BindView(R.id.srl_fragment)
    SwipeRefreshLayout srlFragment;

    /**
     * Holds the rows. The same list object is handed to the adapter, so click positions index
     * straight into it.
     */
    private List<OrderModel> list;
    private OrderAdapter adapter;
    /**
     * True when the next orderList result should replace the rows and false when it should be
     * appended; only onRefresh sets it back to true.
     */
    private boolean isRefresh = true;
    /**
     * Page number sent as "current". It starts at 1: two load-mores send 2 and then 3, and a
     * refresh sends 1 again.
     */
    private int page = 1;
    /**
     * Request parameters reused by every list call. "current" is rewritten for each page, while
     * "orderStatus" keeps the value from the arguments.
     */
    private HashMap map;

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        srlFragment.setRefreshing(false);
    }
    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Requires arguments that carry "type"; if getArguments() returns null, this line throws.
        String type = bundle.getString("type");
        map = new HashMap();
        map.put("current", 1);
        map.put("orderStatus",  type);
        // The reply is delivered to orderList, which writes into the list and adapter that
        // initRecycler sets up next.
        mPresenter.order_list(map);

        initRecycler();
    }

    private void initRecycler() {
        srlFragment.setOnRefreshListener(this);
        list = new ArrayList<>();
        adapter = new OrderAdapter(list);
        rvFragment.setAdapter(adapter);
        rvFragment.setLayoutManager(new LinearLayoutManager(mContext));
        rvFragment.setItemAnimator(null);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, OrderInfoActivity.class);
                // position comes from the adapter and indexes the shared list, so the extra
                // carries the order number of the clicked row.
                intent.putExtra("orderNo", list.get(position).getOrderNo());
                startActivity(intent);
            }
        });

        adapter.getLoadMoreModule();
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        // With auto load on and a preload of 1, the load-more listener fires once the user scrolls
        // within one row of the end.
        adapter.getLoadMoreModule().setPreLoadNumber(1);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the next result as an append and advances the page, for example from 1 to
                // 2, before resending the same map.
                isRefresh = false;
                page++;
                map.put("current", page);
                mPresenter.order_list(map);
            }
        });

        View view = View.inflate(mContext, R.layout.view_nodata, null);
        // The adapter shows this view while the list is empty, such as when the first page has no
        // orders.
        adapter.setEmptyView(view);
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    @Override
    public void resultSuccess(String successMsg) {
        srlFragment.setRefreshing(false);
    }

    @Override
    public void resultFaild(String failMsg) {
        srlFragment.setRefreshing(false);
    }

    @Override
    public void resultPay(String payMsg) {

    }

    @Override
    public void orderList(List<OrderModel> listData) {
        if (srlFragment != null) {
            srlFragment.setRefreshing(false);
        }
        // A refresh result replaces the rows, so the old rows are cleared and the view is told
        // before the new data is added.
        if (isRefresh) {
            list.clear();
            adapter.notifyDataSetChanged();
        }

        // A non-empty page is appended and load-more is re-armed. An empty page ends load-more: if
        // page 3 returns nothing, no further pages are requested.
        if (listData.size() > 0) {
            list.addAll(listData);
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void orderInfo(OrderModel model) {

    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and replace mode, so the result in orderList swaps out every page
        // loaded so far.
        isRefresh = true;
        srlFragment.setRefreshing(true);
        page = 1;
        map.put("current", page);
        mPresenter.order_list(map);
    }
}
