/*
 * Shows a paged, pull-to-refresh list of orders loaded through OrderPresenter and keeps it in step
 * with bus events. initData sends the first request, then initRecycler creates the list and
 * adapter that orderList fills. Each reply either replaces or extends the rows, depending on
 * isRefresh. Every request reuses one map, so a status filter set by a type 1 event carries over
 * to later pages. Event types 112 to 114 edit rows that match by order number, without a new
 * request.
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
import com.cyrolio.Mine.Adapter.TeamOrderAdapter;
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

public class ActiveOrderFragment extends BaseFragment<OrderPresenter> implements OrderView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_fragment)
    RecyclerView rvFragment;
    @BindView(R.id.srl_fragment)
    SwipeRefreshLayout srlFragment;

    private TeamOrderAdapter adapter;
    /**
     * Same list instance the adapter was built with and later handed to setList, so indexes here
     * match the adapter positions the click handler receives.
     */
    private List<OrderModel> list;
    /**
     * True when the next orderList reply should replace the rows instead of appending to them. It
     * starts true so the first page fills an empty list.
     */
    private boolean isRefresh = true;

    private int page = 1;
    /**
     * Shared request parameters "current" and "orderStatus". Each request overwrites only the key
     * it changes, so a status set by a type 1 event stays for later pages and refreshes.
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
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        srlFragment.setRefreshing(false);
    }

    @Override
    protected void initData() {
        map = new HashMap();
        map.put("current", 1);
        map.put("orderStatus", "");
        // The first request goes out before initRecycler runs, and orderList needs the list and
        // adapter that the next call creates.
        mPresenter.active_order_list(map);

        initRecycler();
    }

    private void initRecycler() {
        srlFragment.setOnRefreshListener(this);

        list = new ArrayList<>();
        adapter = new TeamOrderAdapter(list);
        rvFragment.setAdapter(adapter);
        rvFragment.setLayoutManager(new LinearLayoutManager(mContext));
        rvFragment.setItemAnimator(null);

        // Any child click on a row opens the order detail screen with type 2 and that row's order
        // number.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                Intent intent = new Intent(mContext, OrderInfoActivity.class);
                intent.putExtra("type", 2);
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

                // Marks the reply as an extra page to append. For example, after page 1 the first
                // load-more sends current = 2.
                isRefresh = false;
                page++;
                map.put("current", page);
                mPresenter.active_order_list(map);
            }
        });

        View view = View.inflate(mContext, R.layout.view_nodata, null);
        adapter.setEmptyView(view);
    }

    @Override
    public void orderList(List<OrderModel> lists) {

        // The binding sets srlFragment to null on unbind, so a reply that arrives after that skips
        // the spinner.
        if (srlFragment != null) {
            srlFragment.setRefreshing(false);
        }
        if (isRefresh) {
            list.clear();
        }

        // A non-empty page is appended and the footer is reset for the next load, while an empty
        // page ends paging. For example, if page 3 returns no orders, loadMoreEnd is called and
        // the rows of pages 1 and 2 stay.
        if (lists.size() > 0) {
            list.addAll(lists);
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void orderInfo(OrderModel orderModel) {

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
    public void resultPay(String msg) {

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
        switch (event.getType()) {
            // Reloads from page 1 with the event message as the new orderStatus. isRefresh makes
            // the reply replace the current rows.
            case 1:
                isRefresh = true;
                page = 1;
                map.put("orderStatus", event.getMessage());
                map.put("current", page);
                mPresenter.active_order_list(map);
                break;
            case 112:
                // Only the first row whose order number equals the event id gets status "-1". With
                // no match nothing changes, but the list is still redrawn.
                List<OrderModel> models = list.stream().filter(model -> model.getOrderNo().equals(event.getId())).collect(Collectors.toList());

                if (models.size() > 0) {

                    int index = list.indexOf(models.get(0));
                    list.get(index).setOrderStatus("-1");
                }

                adapter.notifyDataSetChanged();
                break;
            //删除订单
            case 113:
                list.removeIf(model -> model.getOrderNo().equals(event.getId()));
                adapter.notifyDataSetChanged();
                break;
            case 114:
                // Matches the paid order by the number in the event id.
                list.stream().filter(model -> model.getOrderNo().equals(event.getId())).findFirst().ifPresent(model -> model.setOrderStatus("1"));
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;

        // Shows the spinner, then reloads page 1. The orderStatus already in the map is kept.
        srlFragment.setRefreshing(true);
        page = 1;
        map.put("current", 1);
        mPresenter.active_order_list(map);
    }
}
