/*
 * Shows a paged, pull-to-refresh list of orders fetched through OrderPresenter with the status
 * argument "0", and lets the user open an order or cancel it. Every response comes back through
 * getOrder, which either replaces or extends the shared lists field according to isRefresh and
 * then hands it to the adapter. Each reload path (swipe, bus event, resultSuccess) sets page to 1
 * and isRefresh to true before it requests. The fragment is registered on the event bus only while
 * its view exists, and it posts a type -1 event after a successful action.
 */
package com.cyrolio.fragment;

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
import com.cyrolio.Event.BEvent;
import com.cyrolio.presenter.OrderPresenter;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnpaidOrderFragment extends BaseFragment<OrderPresenter> implements OrderView, OrderAdapter.OrderListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set by the generated binding class and set back to null by its unbind.
     */
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.srl_home)
    SwipeRefreshLayout srlHome;
    /**
     * Created in initData over lists; getOrder hands it the list after each response.
     */
    private OrderAdapter adapter;

    /**
     * Backing data for the adapter and for click positions; only getOrder changes its contents.
     */
    private List<OrderList> lists = new ArrayList<>();
    /**
     * Tells getOrder whether the next response replaces the list (true) or is appended (false);
     * each request path sets it just before requesting.
     */
    private boolean isRefresh = true;
    /**
     * One-based page of the next request; every reload resets it to 1 and each load-more raises it
     * by one, e.g. 1, then 2, then 3.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    /**
     * Runs on a background thread and reloads from page 1 for any BEvent type, including the type
     * -1 event this fragment posts itself.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(BEvent event) {
        page = 1;
        isRefresh = true;
        mPresenter.getOrder(page, "0", "");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so bus events reach the fragment only
        // while it has a view.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView; a recreated view registers again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

        srlHome.setOnRefreshListener(this);
        // First request is for page 1; isRefresh starts true, so its response replaces the empty
        // list.
        mPresenter.getOrder(page, "0", "");
        rvOrder.setLayoutManager(new LinearLayoutManager(mContext));
        // Passes lists itself, and this fragment as its OrderListener for the pay and cancel
        // callbacks.
        adapter = new OrderAdapter(lists,0,this);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    // Only the child with id cl_order reacts; any other child id falls through the
                    // switch and does nothing.
                    case R.id.cl_order:
                        Intent intent = new Intent(mContext, OrderInfoActivity.class);
                        // The position indexes lists directly, and the order number goes out under
                        // the "id" extra.
                        intent.putExtra("id", lists.get(position).getOrderNo());
                        startActivity(intent);
                        break;
                }
            }
        });
        View view = View.inflate(mContext, R.layout.view_nodata, null);
        // The adapter shows this view when the list holds no rows, e.g. after a refresh that
        // returns zero records.
        adapter.setEmptyView(view);
        adapter.getLoadMoreModule();
        // Load-more is switched off here; the later settings ask for automatic loading, none on a
        // page that does not fill the screen, no click on the end view, and a trigger one item
        // before the bottom.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapter.getLoadMoreModule().setPreLoadNumber(1);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Append mode for the next page, e.g. page 1 becomes 2 and those records go after
                // the rows already shown.
                isRefresh = false;
                page++;
                mPresenter.getOrder(page, "0", "");
            }
        });
        rvOrder.setAdapter(adapter);
    }

    @Override
    public void resultSuccess(String result) {
        // Reloads from page 1 in replace mode.
        page = 1;
        isRefresh = true;
        mPresenter.getOrder(page, "0", "");
        // After the reload, a type -1 event goes on the bus; this fragment's own onEvent also
        // takes it and requests page 1 again.
        BEvent event = new BEvent();
        event.setType(-1);
        EventBus.getDefault().post(event);
    }

    @Override
    public void resultFaild(String result) {
        // Only stops the spinner; the rows already shown stay unchanged.
        srlHome.setRefreshing(false);
    }

    @Override
    public void getOrder(Records records) {
        srlHome.setRefreshing(false);
        // In replace mode the old rows are dropped first: with 10 rows shown, a refresh returning
        // 5 leaves 5, while a load-more returning 5 leaves 15.
        if (isRefresh) {
            lists.clear();
            lists.addAll(records.getRecords());
        } else {
            lists.addAll(records.getRecords());
        }
        // Both modes pass the same list object, so the adapter gets the whole accumulated list.
        adapter.setList(lists);
    }

    @Override
    public void lazyInit(View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void pay(String sum,List<GoodsOrder> mlist,int groupPosition,int childPosition) {
        // The value passed as sum goes out under the "id" extra, the same key the row click uses
        // for the order number.
        Intent intent = new Intent(mContext, OrderInfoActivity.class);
        intent.putExtra("id",sum);
        startActivity(intent);
    }

    @Override
    public void cancel(String sum,int groupPosition,int childPosition) {
        // Asks the presenter to cancel the order named by sum; nothing changes locally until a
        // later callback.
        mPresenter.cancelOrder(sum);
    }

    @Override
    public void items(String str) {

    }
    @Override
    public void getExpress(Result result) {

    }

    @Override
    public void onRefresh() {
        // Swipe refresh in replace mode from page 1; getOrder or resultFaild stops the spinner.
        page = 1;
        isRefresh = true;
        mPresenter.getOrder(page, "0", "");
    }

    @Override
    public void getPaykey(String key) {

    }

    @Override
    public void getOrderInfo(OrderDetails orderInfo) {

    }
}
