/*
 * Shows a paged list of team orders for the "type" argument, loaded through
 * OrderPresenter.user_team_order_list. Clicking a row opens the detail screen with a "type" extra
 * of 1. A refresh asks for page 1 and replaces the rows; load-more asks for the next page and
 * appends; orderList applies either outcome according to isRefresh. While its view exists, the
 * fragment is registered on an event bus. A "teach" event of type 112 removes the matching order
 * from the list locally, without reloading.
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

public class TeamPayFragment extends BaseFragment<OrderPresenter> implements OrderView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_fragment)
    RecyclerView rvFragment;
    @BindView(R.id.srl_fragment)
    SwipeRefreshLayout srlFragment;

    private TeamOrderAdapter adapter;
    private List<OrderModel> list;
    /**
     * Request parameters shared by refresh, load-more and the first load; only "current" changes
     * between calls.
     */
    private HashMap map;
    /**
     * True means the next orderList result replaces the rows; load-more sets it to false and
     * refresh sets it back.
     */
    private boolean isRefresh = true;
    /**
     * Page sent as "current", for example 1 on the first load, 2 after one load-more, and 1 again
     * after a refresh.
     */
    private int page = 1;
    private int clickPosition = 0;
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
        // Arguments must be present with a "type" entry, which is used as "orderStatus" on every
        // request.
        String type = bundle.getString("type");
        map = new HashMap();
        map.put("current", 1);
        map.put("orderStatus", type);
        // The answer is handled in orderList, which uses the list and adapter that initRecycler
        // builds next.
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
                clickPosition = position;
                Intent intent = new Intent(mContext, OrderInfoActivity.class);
                intent.putExtra("type", 1);
                // The order number is read from the shared list at the adapter position of the
                // clicked row.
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
                // Append mode plus the next page, for example "current" 2 after the first page,
                // sent with the unchanged status filter.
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
        // No notify is needed after clearing, since both branches below hand the list to the
        // adapter with setList.
        if (isRefresh) {
            list.clear();
        }

        // A page with rows appends them and re-arms load-more. An empty page still refreshes the
        // adapter, so a cleared list shows the empty view, and then stops load-more.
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
        // Registration here is undone in onDestroyView, keeping bus delivery tied to the lifetime
        // of the view.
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
        // Only events tagged "teach" matter, and only type 112 is acted on below.
        if (!event.getTag().equals("teach")) {
            return;
        }

        switch (event.getType()) {
            case 112: {
                // Finds rows whose order number equals getId() and removes just the first one. If
                // none match, the list is unchanged, but the adapter is still notified.
                List<OrderModel> result = list.stream().filter(o -> o.getOrderNo().equals(event.getId())).collect(Collectors.toList());
                if (result.size() > 0) {
                    list.remove(result.get(0));
                }
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Returns to replace mode at page 1, so the refreshed result replaces every page loaded so
        // far.
        isRefresh = true;
        srlFragment.setRefreshing(true);
        page = 1;
        map.put("current", page);
        mPresenter.user_team_order_list(map);
    }
}
