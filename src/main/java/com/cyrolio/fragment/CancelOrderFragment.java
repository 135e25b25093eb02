/*
 * Shows a paged, pull-to-refresh list of orders requested from OrderPresenter, with "3" as the
 * second argument of every getOrder call. initData wires up refresh, row clicks and load-more. The
 * presenter's getOrder callback replaces or appends rows according to isRefresh. Only BEvents of
 * type 2 or 6 trigger a reload. Among the row-action callbacks only pay does anything: it opens
 * the review screen.
 */
package com.cyrolio.fragment;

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
import com.cyrolio.Adapter.OrderAdapter;
import com.cyrolio.Base.BaseFragment;
import com.cyrolio.Model.Express.Result;
import com.cyrolio.Model.goodsorder.GoodsOrder;
import com.cyrolio.Model.goodsorder.OrderDetails;
import com.cyrolio.Model.goodsorder.OrderList;
import com.cyrolio.Model.goodsorder.Records;
import com.cyrolio.R;
import com.cyrolio.View.OrderView;
import com.cyrolio.activity.mine.OrderInfoActivity;
import com.cyrolio.activity.order.CommentActivity;
import com.cyrolio.Event.BEvent;
import com.cyrolio.presenter.OrderPresenter;

import io.rong.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CancelOrderFragment extends BaseFragment<OrderPresenter> implements OrderView, OrderAdapter.OrderListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.srl_home)
    SwipeRefreshLayout srlHome;

    /**
     * Rows shown by the adapter; a refresh clears them and load-more extends them.
     */
    private List<OrderList> lists = new ArrayList<>();
    private OrderAdapter adapter;
    /**
     * true makes getOrder replace the rows and false makes it append them. Load-more sets it
     * false; refresh and matching events set it true.
     */
    private boolean isRefresh = true;
    /**
     * Page to request next: it is 1 after a refresh and each load-more increments it.
     */
    private int page = 1;

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        srlHome.setOnRefreshListener(this);
        // The first page is requested here. getOrder later calls adapter.setList, so the answer
        // must come after the adapter is assigned.
        mPresenter.getOrder(page, "3", "");
        rvOrder.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new OrderAdapter(lists, 0, this);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on the cl_order child open the detail screen; other child ids fall
                // through and are ignored.
                switch (view.getId()) {
                    case R.id.cl_order:
                        Intent intent = new Intent(mContext, OrderInfoActivity.class);
                        intent.putExtra("id", lists.get(position).getOrderNo());
                        startActivity(intent);
                        break;

                }
            }
        });
        // The adapter shows this in place of rows while its data is empty.
        View view = View.inflate(mContext, R.layout.view_nodata, null);
        adapter.setEmptyView(view);

        adapter.getLoadMoreModule();
        // Load-more is off at this point. When enabled, it fires automatically one row before the
        // end, and not while the rows fit on one screen.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapter.getLoadMoreModule().setPreLoadNumber(1);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Switches to append mode and asks for the next page; for example, after page 1
                // the request is for page 2.
                isRefresh = false;
                page++;
                mPresenter.getOrder(page, "3", "");
            }
        });
        rvOrder.setAdapter(adapter);
    }

    @Override
    public void resultFaild(String msg) {
        // Only stops the spinner; no message is shown and page stays as it was.
        srlHome.setRefreshing(false);
    }

    @Override
    public void resultSuccess(String msg) {

    }

    @Override
    public void getOrder(Records records) {
        srlHome.setRefreshing(false);
        // Replaces on refresh and appends on load-more, e.g. a second page of 10 after 10 rows
        // gives 20. A null record list makes addAll throw.
        if (isRefresh) {
            lists.clear();
            lists.addAll(records.getRecords());
        } else {
            lists.addAll(records.getRecords());
        }
        adapter.setList(lists);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(BEvent beEvent) {
        // reload only for event types 2 and 6
        if (beEvent.getType() == 2 || beEvent.getType() == 6) {
            // Reloads from page 1 in replace mode.
            page = 1;
            isRefresh = true;
            mPresenter.getOrder(page, "3", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getOrderInfo(OrderDetails orderDetails) {

    }

    @Override
    public void getExpress(Result result) {

    }

    @Override
    public void getPaykey(String key) {

    }

    @Override
    public void items(String id) {

    }

    @Override
    public void pay(String id, List<GoodsOrder> goodsOrders, int status, int index) {
        // Ignores status and index: every call opens the review screen with the goods list, whose
        // runtime type must be Serializable for the cast to succeed.
        Intent intent1 = new Intent(mContext, CommentActivity.class);
        intent1.putExtra("order", (Serializable) goodsOrders);
        intent1.putExtra("orderid", id);
        startActivity(intent1);
    }

    @Override
    public void cancel(String id, int index, int types) {

    }

    @Override
    public void onRefresh() {
        // Goes back to page 1 in replace mode, with the spinner shown until getOrder or
        // resultFaild hides it.
        page = 1;
        isRefresh = true;
        srlHome.setRefreshing(true);
        mPresenter.getOrder(page, "3", "");
    }

}
