/*
 * Shows a paged, pull-to-refresh list of orders fetched through OrderPresenter, and lets the user
 * open, confirm, review, cancel or delete an order. initData wires up the list and sends the first
 * request. The presenter answers through the OrderView callbacks, where getOrder replaces or
 * appends rows depending on isRefresh. Row actions arrive through the OrderAdapter.OrderListener
 * methods, which store the row index and action kind before calling the presenter, so the later
 * success callbacks know which row to update. Status changes are posted as BEvents, and every
 * BEvent this fragment receives reloads page 1.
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
import com.cyrolio.Utils.ToastUtil;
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

public class AllOrderFragment extends BaseFragment<OrderPresenter> implements OrderView, OrderAdapter.OrderListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.srl_home)
    SwipeRefreshLayout srlHome;

    /**
     * Next page to request: it starts at 1, refresh and events reset it to 1, and each load-more
     * increments it.
     */
    private int page = 1;
    /**
     * Chooses how getOrder merges a response: true replaces the rows and false appends them.
     * Refresh and events set it true; load-more sets it false.
     */
    private boolean isRefresh = true;
    private List<OrderList> lists = new ArrayList<>();
    private OrderAdapter adapter;
    /**
     * Row position of the pending cancel, delete or confirm. resultSuccess and getPaykey read it
     * when the presenter answers, so it must be set before the request is sent.
     */
    private int index = 0;
    /**
     * Action kind of the last cancel call, kept so resultSuccess can tell whether it is answering
     * a cancel or a delete.
     */
    private int types = 0;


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
        // getOrder calls adapter.setList, so this first response has to arrive after the adapter
        // below is assigned.
        mPresenter.getOrder(page, "", "");
        rvOrder.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new OrderAdapter(lists, 0, this);
        // Any child click, whatever its view id, opens the detail screen for the order number at
        // that position in lists.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, OrderInfoActivity.class);
                intent.putExtra("id", lists.get(position).getOrderNo());
                startActivity(intent);
            }
        });
        rvOrder.setAdapter(adapter);

        // The adapter shows this in place of rows while its data is empty.
        View view = View.inflate(mContext, R.layout.view_nodata, null);
        adapter.setEmptyView(view);

        adapter.getLoadMoreModule();
        // Load-more starts switched off. Once enabled, these settings make it fire automatically
        // one row before the end, and not while the rows fit on one screen.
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
                mPresenter.getOrder(page, "", "");
            }
        });
    }

    @Override
    public void getOrderInfo(OrderDetails orderDetails) {

    }

    @Override
    public void resultSuccess(String msg) {
        // types 0 means the order was cancelled, otherwise it was deleted
        if (types == 0) {
            // Cancel path: the row at index is relabelled in place with status "-2" and redrawn,
            // then a type-0 BEvent is posted.
            lists.get(index).setOrderStatus("-2");
            adapter.notifyItemChanged(index);
            BEvent beEvent = new BEvent();
            beEvent.setType(0);
            EventBus.getDefault().post(beEvent);
        } else {
            // Delete path: the row object at index is removed through the adapter, which shifts
            // later rows up by one.
            adapter.remove(lists.get(index));
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void getExpress(Result result) {

    }

    @Override
    public void resultFaild(String msg) {
        // Stops the spinner and shows the message; page and rows stay as they were.
        srlHome.setRefreshing(false);
        ToastUtil.showShortToast(mContext, msg);
    }

    @Override
    public void getOrder(Records records) {
        srlHome.setRefreshing(false);
        // Refreshes and event reloads clear the rows first, so page 1 replaces them; load-more
        // appends, e.g. 10 rows plus a second page of 10 gives 20. A null record list makes addAll
        // throw.
        if (isRefresh) {
            lists.clear();
            lists.addAll(records.getRecords());
        } else {
            lists.addAll(records.getRecords());
        }
        adapter.setList(lists);
    }

    /**
     * Reacts to every BEvent regardless of type, including the types 0 and 2 this class posts, by
     * reloading page 1 in replace mode.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(BEvent beEvent) {
        page = 1;
        isRefresh = true;
        mPresenter.getOrder(page, "", "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so events reach this fragment only while
        // its view exists.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getPaykey(String key) {
        // Marks the row at index with status "3", redraws it, then posts a type-2 BEvent, which
        // CancelOrderFragment also reloads on.
        lists.get(index).setOrderStatus("3");
        adapter.notifyItemChanged(index);
        BEvent beEvent = new BEvent();
        beEvent.setType(2);
        EventBus.getDefault().post(beEvent);
    }

    @Override
    public void items(String id) {
        Intent intent = new Intent(mContext, OrderInfoActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    @Override
    public void pay(String order, List<GoodsOrder> goodsOrders, int status, int index) {
        // Status 0 opens the details, 3 opens the review screen with the order's goods, and 2
        // confirms the order and remembers its row. Any other status does nothing.
        switch (status) {
            case 0:
                Intent intent = new Intent(mContext, OrderInfoActivity.class);
                intent.putExtra("id", order);
                startActivity(intent);
                break;
            case 3:
                Intent intent1 = new Intent(mContext, CommentActivity.class);
                // The cast needs the runtime list to be Serializable, such as an ArrayList, or it
                // throws ClassCastException.
                intent1.putExtra("order", (Serializable) goodsOrders);
                intent1.putExtra("orderid", order);
                startActivity(intent1);
                break;
            case 2:
                // Stored before the request so the success callback can find the row to update.
                this.index = index;
                mPresenter.confirmOrder(order);

                break;
        }
    }

    @Override
    public void cancel(String id, int index, int types) {
        // Both fields are stored before the presenter call because resultSuccess reads them when
        // the answer arrives.
        this.types = types;
        this.index = index;
        if (types == 0) {
            mPresenter.cancelOrder(id);
        } else {
            mPresenter.delOrder(id);
        }

    }

    @Override
    public void onRefresh() {
        // Resets to page 1 in replace mode and shows the spinner until getOrder or resultFaild
        // hides it.
        page = 1;
        isRefresh = true;
        srlHome.setRefreshing(true);
        mPresenter.getOrder(page, "", "");
    }
}
