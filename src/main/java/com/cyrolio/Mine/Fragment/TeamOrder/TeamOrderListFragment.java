/*
 * Shows a paged list of team orders filtered by the "type" argument, loaded through
 * OrderPresenter.user_team_order_list. Clicking a row opens the detail screen with a "type" extra
 * of 1. isRefresh decides whether orderList replaces or appends rows, page drives the "current"
 * key, and a refresh resets both. Between onCreateView and onDestroyView the fragment is
 * registered on an event bus. Events tagged "teach" then edit matching rows in place by order
 * number, without a new request.
 */
package com.cyrolio.Mine.Fragment.TeamOrder;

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

public class TeamOrderListFragment extends BaseFragment<OrderPresenter> implements OrderView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_fragment)
    RecyclerView rvFragment;
    @BindView(R.id.srl_fragment)
    SwipeRefreshLayout srlFragment;

    private TeamOrderAdapter adapter;
    private List<OrderModel> list;
    private HashMap map;
    /**
     * Starts true and becomes false after a load-more; it decides whether the next orderList call
     * replaces or appends rows.
     */
    private boolean isRefresh = true;
    /**
     * Page sent as "current". onLoadMore raises it (1 to 2, then 2 to 3), and onRefresh puts it
     * back to 1.
     */
    private int page = 1;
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
        // Arguments must be present and carry "type", which becomes the "orderStatus" filter for
        // every page.
        String type = bundle.getString("type");
        map = new HashMap();
        map.put("current", 1);
        map.put("orderStatus", type);
        // The response arrives in orderList, which fills the list and adapter that initRecycler
        // creates just below.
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
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, OrderInfoActivity.class);
                // This "type" extra of 1 sets this detail launch apart from the personal order
                // list, which sends only the order number.
                intent.putExtra("type", 1);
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
                // Switches to append mode and asks for the next page with the same filter; for
                // example, "current" goes from 1 to 2.
                isRefresh = false;
                page++;
                map.put("current", page);
                mPresenter.user_team_order_list(map);
            }
        });

        View view = View.inflate(mContext, R.layout.view_nodata, null);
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
        // Clearing without a notify is enough here, because setList is called below in both
        // branches, including for an empty page.
        if (isRefresh) {
            list.clear();
        }

        // On an empty page the list is still pushed to the adapter, so a refresh that returns
        // nothing shows the empty view; load-more is then ended.
        if (listData.size() > 0) {
            list.addAll(listData);
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void orderInfo(OrderModel model) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so bus events reach this fragment while its
        // view and adapter exist.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    //接收EventBus传递过来的消息
    @Subscribe (threadMode = ThreadMode.BACKGROUND)
    public void onEvent(BEvent event){
        // Only events tagged "teach" are handled. The event type picks the edit, and getId() is
        // matched against each row's order number.
        if (!event.getTag().equals("teach")) {
            return;
        }

        // Types other than 112, 113 and 114 leave the list untouched.
        switch (event.getType()) {
            case 112: {
                // Collects every row with that order number but marks only the first one "-1". If
                // none match, nothing changes, though the adapter is still notified.
                List<OrderModel> result = list.stream().filter(o -> o.getOrderNo().equals(event.getId())).collect(Collectors.toList());
                if (result.size() > 0) {
                    int index = list.indexOf(result.get(0));
                    list.get(index).setOrderStatus("-1");
                }
                adapter.notifyDataSetChanged();
                break;
            }
            // Marks the row whose order number is event.getId() with status "1".
            case 114: {
                list.stream().filter(o -> o.getOrderNo().equals(event.getId())).findFirst().ifPresent(o -> o.setOrderStatus("1"));
                adapter.notifyDataSetChanged();
                break;
            }
            case 113: {
                // Drops every row with that order number, unlike the status cases, which change
                // only the first match.
                list.removeIf(o -> o.getOrderNo().equals(event.getId()));
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Back to replace mode and page 1, so the first load-more after a refresh asks for page 2
        // again.
        isRefresh = true;
        srlFragment.setRefreshing(true);
        page = 1;
        map.put("current", page);
        mPresenter.user_team_order_list(map);
    }
}
