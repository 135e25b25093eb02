/*
 * Shows a paged, pull-to-refresh order list fetched with the status argument "2", and lets the
 * user open an order or confirm it through the presenter. Responses arrive in getOrder, which
 * clears or extends lists according to isRefresh and then hands it to the adapter. Every reload
 * path sets page to 1 and isRefresh to true first. While its view exists the fragment listens on
 * the event bus and reloads only for type 2 events, and it posts one of those itself when
 * getPaykey is called.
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

public class UnreceivedOrderFragment extends BaseFragment<OrderPresenter> implements OrderView, OrderAdapter.OrderListener, SwipeRefreshLayout.OnRefreshListener {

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
     * True makes getOrder replace the rows, false makes it append; set just before each request.
     */
    private boolean isRefresh = true;
    /**
     * One-based page of the next request; every reload resets it to 1 and each load-more raises it
     * by one.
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

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

        srlHome.setOnRefreshListener(this);
        // First request for page 1 in replace mode, since isRefresh starts true.
        mPresenter.getOrder(page, "2", "");
        rvOrder.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new OrderAdapter(lists,0,this);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child click opens the order details
                Intent intent = new Intent(mContext, OrderInfoActivity.class);
                // The position indexes lists directly; the order number goes out under the "id"
                // extra.
                intent.putExtra("id", lists.get(position).getOrderNo());
                startActivity(intent);
            }
        });
        View view = View.inflate(mContext, R.layout.view_nodata, null);
        adapter.setEmptyView(view);
        adapter.getLoadMoreModule();
        // Load-more is switched off here; the later settings ask for automatic loading, none on a
        // page that does not fill the screen, no end-view click, and a trigger one item before the
        // bottom.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapter.getLoadMoreModule().setPreLoadNumber(1);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Append mode: page 1 becomes 2 and the new records go after the existing rows.
                isRefresh = false;
                page++;
                // Load-more requests pass filter "2", as the other requests here do.
                mPresenter.getOrder(page, "2", "");
            }
        });
        rvOrder.setAdapter(adapter);
    }

    @Override
    public void resultSuccess(String result) {
        // Stops the spinner, then reloads page 1 with filter "2" in replace mode.
        srlHome.setRefreshing(false);
        page = 1;
        isRefresh = true;
        mPresenter.getOrder(page, "2", "");
    }

    /**
     * Runs on a background thread and ignores every event type except 2, so the type -1 event
     * posted elsewhere causes no reload here.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(BEvent event) {
        if (event.getType() == 2) {
            page = 1;
            isRefresh = true;
            mPresenter.getOrder(page, "2", "");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so events arrive only while the
        // fragment has a view.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void resultFaild(String result) {
        // Only stops the spinner; the rows already shown stay unchanged.
        srlHome.setRefreshing(false);
    }

    @Override
    public void getOrder(Records records) {
        srlHome.setRefreshing(false);
        // With 8 rows shown, a reload returning 3 leaves 3, while a load-more returning 3 leaves
        // 11.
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
        // Asks the presenter to confirm the order named by sum; no local state changes here.
        mPresenter.confirmOrder(sum);
    }

    @Override
    public void cancel(String sum,int groupPosition,int childPosition) {

    }

    @Override
    public void items(String str) {

    }

    @Override
    public void getExpress(Result result) {

    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        // Turns the spinner on for this path too; getOrder or resultFaild stops it.
        srlHome.setRefreshing(true);
        mPresenter.getOrder(page, "2", "");
    }

    @Override
    public void getPaykey(String key) {
        // The key is not used. Receiving it posts a type 2 event, which this fragment's own
        // onEvent answers by reloading from page 1.
        BEvent event = new BEvent();
        event.setType(2);
        EventBus.getDefault().post(event);
    }

    @Override
    public void getOrderInfo(OrderDetails orderInfo) {

    }
}
