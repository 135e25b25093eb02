/*
 * Shows a paged, pull-to-refresh list of team orders and keeps it in step with order events from
 * the event bus. One request map holds the page number ("current") and the "orderStatus" filter.
 * initData, onRefresh, load-more and the filter event all reuse that map. Each response arrives in
 * orderList, where isRefresh decides whether it replaces or extends the list. Cancel, delete and
 * pay events edit rows in place by order number. The filter event restarts paging at page 1.
 */
package com.cyrolio.Mine.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

/**
 * 团队订单
 */
public class TeamOrderFragment extends BaseFragment<OrderPresenter> implements OrderView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_fragment)
    RecyclerView rvFragment;
    @BindView(R.id.srl_fragment)
    SwipeRefreshLayout srlFragment;
    /**
     * Holds the same list instance as the list field, so changes to list are shown after a notify
     * call.
     */
    private TeamOrderAdapter adapter;
    /**
     * The adapter's backing data. It is rebuilt or extended by orderList and edited in place by
     * onEvent.
     */
    private List<OrderModel> list;

    /**
     * Tells orderList to clear before adding. Refresh and filter set it true; load-more sets it
     * false.
     */
    private boolean isRefresh = true;
    private int page = 1;
    /**
     * Reused for every request, so the filter survives paging and refresh. For example, after
     * filtering to status "2", a load-more sends current=2 with orderStatus still "2".
     */
    private HashMap map;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Stops the refresh spinner after any error.
        srlFragment.setRefreshing(false);
    }

    @Override
    protected void initData() {
        map = new HashMap();
        map.put("current",1);
        map.put("orderStatus","");

        // The first page is requested before initRecycler creates the list and adapter.
        mPresenter.user_team_order_list(map);
        initRecycler();
    }

    private void initRecycler() {
        srlFragment.setOnRefreshListener(this);
        list = new ArrayList<>();
        adapter = new TeamOrderAdapter(list);
        rvFragment.setAdapter(adapter);
        rvFragment.setLayoutManager(new LinearLayoutManager(mContext));
        rvFragment.setItemAnimator(null);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@androidx.annotation.NonNull BaseQuickAdapter adapter, @androidx.annotation.NonNull View view, int position) {
                // A click on any child view of a row opens the order detail with type 1 and that
                // row's order number.
                Intent intent = new Intent(mContext, OrderInfoActivity.class);
                intent.putExtra("type",1);
                intent.putExtra("orderNo",list.get(position).getOrderNo());
                startActivity(intent);
            }
        });

        adapter.getLoadMoreModule();
        // Load-more is switched off here. setEnableLoadMoreIfNotFullPage(false) also keeps it from
        // triggering when a page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setAutoLoadMore(true);//自动加载更多
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);//如果不满一页,不开启上拉加载
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        // Load-more fires when the list is scrolled to within one item of its end.
        adapter.getLoadMoreModule().setPreLoadNumber(1);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isRefresh = false;
                // Advances the page and requests it with the current filter; the response is
                // appended because isRefresh is false.
                page = page + 1;
                map.put("current",page);
                mPresenter.user_team_order_list(map);
            }

        });
        View view = View.inflate(mContext, R.layout.view_nodata, null);
        // Shown by the adapter whenever the list is empty.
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
    public void resultPay(String msg) {

    }

    @Override
    public void orderInfo(OrderModel model) {

    }

    @Override
    public void orderList(List<OrderModel> data) {
        if (srlFragment != null) {
            srlFragment.setRefreshing(false);
        }
        // A refresh or filter response replaces the old rows; a load-more response is appended.
        if (isRefresh) {
            list.clear();
        }
        // An empty page ends paging. For example, if page 3 returns no rows, loadMoreEnd is called
        // and page stays 3 until the next refresh resets it to 1.
        if (data.size()>0){
            list.addAll(data);
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so events are handled only while the
        // view exists.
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
            case 112://取消订单
                // Collects orders whose number equals the event id. Only the first match is set to
                // status "-1".
                List<OrderModel> collect = list.stream().filter(orderModel -> orderModel.getOrderNo().equals(event.getId())).collect(Collectors.toList());
                if (collect.size()>0){
                    int i = list.indexOf(collect.get(0));
                    list.get(i).setOrderStatus("-1");
                }
                adapter.notifyDataSetChanged();
                break;
            case 113://删除订单
                // Removes every order whose number equals the event id.
                list.removeIf(orderModel -> orderModel.getOrderNo().equals(event.getId()));
                adapter.notifyDataSetChanged();
                break;
            case 114://支付订单
                // The event id carries the paid order's number.
                for (OrderModel orderModel : list) {
                    if (orderModel.getOrderNo().equals(event.getId())) {
                        orderModel.setOrderStatus("1");
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case 1://筛选订单
                // Restarts from page 1 with the status taken from the event message. isRefresh
                // makes the response replace the list.
                isRefresh = true;
                page = 1;
                map.put("orderStatus",event.getMessage());
                map.put("current",page);
                mPresenter.user_team_order_list(map);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Reloads page 1 with the current orderStatus filter kept and replaces the list.
        isRefresh = true;
        srlFragment.setRefreshing(true);
        page = 1;
        map.put("current",1);
        mPresenter.user_team_order_list(map);
    }
}
