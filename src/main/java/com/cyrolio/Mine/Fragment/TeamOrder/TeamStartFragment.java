/*
 * Shows a paged, pull-to-refresh list of team orders filtered by the "type" argument, loading
 * pages through OrderPresenter and receiving them in orderList. The shared request map holds
 * "current" (the page number) and "orderStatus". initData, onRefresh, the load-more listener and
 * onEvent all change that map and send it again. The isRefresh flag, set before each request,
 * tells orderList whether to replace the list or append to it, so each request path sets it first.
 * Tapping an item child opens the order detail screen for that row's order number.
 */
package com.cyrolio.Mine.Fragment.TeamOrder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamStartFragment extends BaseFragment<OrderPresenter> implements OrderView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_fragment)
    RecyclerView rvFragment;
    @BindView(R.id.srl_fragment)
    SwipeRefreshLayout srlFragment;

    /**
     * True when the next response should replace the list rather than append to it; it starts
     * true, so the first load from initData clears the empty list.
     */
    private boolean isRefresh = true;
    /**
     * One-based page counter sent as "current"; a refresh resets it to 1 and only load-more
     * increments it.
     */
    private int page = 1;
    /**
     * Position of the last tapped row, set in the child click listener.
     */
    private int clickPosition = 0;
    private TeamOrderAdapter adapter;
    /**
     * Backing list handed to the adapter and also indexed by the click listener, so it must stay
     * the same instance that orderList clears and fills.
     */
    private List<OrderModel> list;
    /**
     * Raw request parameters reused for every page request; after initData only "current" is
     * changed.
     */
    private HashMap map;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        srlFragment.setRefreshing(false);
    }

    @Override
    public void lazyInit(View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // getArguments() must be non-null and carry a "type" string; its value becomes the
        // "orderStatus" filter.
        String type = getArguments().getString("type");
        map = new HashMap<>();
        map.put("current",1);
        map.put("orderStatus",type);
        // orderList uses list and adapter, which initRecycler creates after this call, so the
        // response must be delivered after initData returns.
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
        // A click on any child view of a row opens OrderInfoActivity with type 1 and that row's
        // order number; position indexes list directly, so list must mirror the adapter data.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                clickPosition = position;
                Intent intent = new Intent(mContext, OrderInfoActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("orderNo", list.get(position).getOrderNo());
                startActivity(intent);
            }
        });
        adapter.getLoadMoreModule();
        // Load-more starts disabled; the settings below set auto-load with a pre-load distance of
        // one item, no load on a page that does not fill the screen, and no reload on tapping the
        // end view.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapter.getLoadMoreModule().setPreLoadNumber(1);
        // Append path: clears isRefresh so orderList keeps existing rows, advances page (for
        // example from 1 to 2) and requests that page with the same orderStatus.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isRefresh = false;
                page++;
                map.put("current",page);
                mPresenter.user_team_order_list(map);
            }
        });
        // The adapter shows this view while its data is empty, for example after a refresh that
        // returns no orders.
        View view = View.inflate(mContext, R.layout.view_nodata, null);
        adapter.setEmptyView(view);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    /**
     * Both result callbacks only stop the refresh spinner; list data arrives through orderList
     * instead.
     */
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

    /**
     * Registration here and unregistration in onDestroyView limit onEvent to the time between
     * these two lifecycle points.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * EventBus回调
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(BEvent event) {
        switch (event.getTag()) {
            case "teach":
                // A "teach" event with type 114 triggers the same reset and reload as a
                // pull-to-refresh.
                if (event.getType() == 114) {
                    isRefresh = true;
                    srlFragment.setRefreshing(true);
                    page = 1;
                    map.put("current",1);
                    mPresenter.user_team_order_list(map);
                }
                break;
         }

    }

    @Override
    public void orderInfo(OrderModel model) {

    }

    /**
     * Stops the spinner, clears the list on a refresh, then appends the page. A non-empty page
     * calls loadMoreComplete so that another page can be requested. An empty page calls
     * loadMoreEnd to mark the end of the data. For example, a refresh returning nothing leaves
     * list empty, and the empty view appears.
     */
    @Override
    public void orderList(List<OrderModel> allList) {
        if (srlFragment != null){
            srlFragment.setRefreshing(false);
        }
        if (isRefresh) {
            list.clear();
        }
        if (allList.size() > 0) {
            list.addAll(allList);
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    /**
     * Pull-to-refresh: sets isRefresh so that orderList replaces the list, resets page to 1 and
     * fetches the first page again.
     */
    @Override
    public void onRefresh() {
        isRefresh = true;
        srlFragment.setRefreshing(true);
        page = 1;
        map.put("current",1);
        mPresenter.user_team_order_list(map);
    }
}
