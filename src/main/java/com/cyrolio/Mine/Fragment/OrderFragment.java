/*
 * Shows a paged order list filtered by the "type" argument, which is sent as "orderStatus" through
 * OrderPresenter.order_list. initData builds the shared request map and asks for page 1, then
 * initRecycler creates the backing list and adapter. Pull-to-refresh resets to page 1, load-more
 * advances the page, and orderList replaces or appends according to isRefresh. A bus event tagged
 * "personal" with type 114 removes one order from the list without a new request.
 */
package com.cyrolio.Mine.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.cyrolio.Base.BaseFragment;
import com.cyrolio.Event.BEvent;
import com.cyrolio.Mine.Activity.OrderInfoActivity;
import com.cyrolio.Mine.Adapter.OrderAdapter;
import com.cyrolio.Mine.Model.OrderModel;
import com.cyrolio.Mine.Presenter.OrderPresenter;
import com.cyrolio.Mine.View.OrderView;
import com.cyrolio.R;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseFragment<OrderPresenter> implements OrderView, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.rv_fragment)
    RecyclerView rvFragment;
    @BindView(R.id.srl_fragment)
    SwipeRefreshLayout srlFragment;
    private OrderAdapter adapter;
    /**
     * Backing list given to the adapter; orderList fills it and onEvent removes from it.
     * initRecycler creates it.
     */
    private List<OrderModel> list;
    private HashMap map;
    private boolean isRefresh = true;
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        srlFragment.setRefreshing(false);
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // The "type" argument becomes the orderStatus filter; afterwards only "current" changes in
        // map.
        String type = getArguments().getString("type");
        map = new HashMap();
        map.put("current", 1);
        map.put("orderStatus", type);
        // Requests page 1 before initRecycler builds the list and adapter that orderList fills.
        mPresenter.order_list(map);
        initRecycler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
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
        String tag = event.getTag();
        // Events with any other tag return at once.
        if (!tag.equals("personal")) {
            return;
        }
        int type = event.getType();
        if (type == 114) {
            // Only the first order whose number equals the event id is removed; with orders A, B,
            // B and id B, one B remains.
            List<OrderModel> collect = list.stream().filter(item -> item.getOrderNo().equals(event.getId())).collect(Collectors.toList());
            if (collect.size() > 0) {
                list.remove(collect.get(0));
            }
            adapter.notifyDataSetChanged();
        }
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
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Intent intent = new Intent(mContext, OrderInfoActivity.class);
                intent.putExtra("orderNo", list.get(position).getOrderNo());
                startActivity(intent);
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
                // Advances and stores the page before requesting; isRefresh false makes orderList
                // append.
                isRefresh = false;
                page++;
                map.put("current", page);
                mPresenter.order_list(map);
            }
        });
        View view = View.inflate(mContext, R.layout.view_nodata, null);
        adapter.setEmptyView(view);
    }

    @Override
    public void resultSuccess(String msg) {
        srlFragment.setRefreshing(false);
    }

    @Override
    public void resultFaild(String msg) {
        srlFragment.setRefreshing(false);
    }

    @Override
    public void orderList(List<OrderModel> list) {
        // The response can arrive after unbind has set srlFragment to null.
        if (srlFragment != null) {
            srlFragment.setRefreshing(false);
        }
        // The parameter shadows the field, so this.list is the adapter's backing list; a refresh
        // empties it first.
        if (isRefresh) {
            this.list.clear();
            adapter.notifyDataSetChanged();
        }
        if (list.size() > 0) {
            this.list.addAll(list);
            adapter.setList(this.list);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            // An empty page marks the end, so load-more stops triggering.
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void orderInfo(OrderModel model) {

    }

    @Override
    public void onRefresh() {
        // Resets to page 1; the status filter set in initData stays in map.
        isRefresh = true;
        srlFragment.setRefreshing(true);
        page = 1;
        map.put("current", 1);
        mPresenter.order_list(map);
    }

    @Override
    public void resultPay(String msg) {

    }
}
