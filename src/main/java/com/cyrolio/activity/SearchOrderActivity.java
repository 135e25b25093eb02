/*
 * Lists shop orders matching a keyword. The keyboard's search action requests page 1 through the
 * presenter, getOrder replaces the adapter's rows with the reply, and every row action, pay and
 * cancel included, only opens OrderInfoActivity for that order number. Failures are toasted, and
 * the other OrderView callbacks do nothing.
 */
package com.cyrolio.activity;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrolio.Adapter.OrderAdapter;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Model.Express.Result;
import com.cyrolio.Model.goodsorder.GoodsOrder;
import com.cyrolio.Model.goodsorder.OrderDetails;
import com.cyrolio.Model.goodsorder.Records;
import com.cyrolio.R;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.View.OrderView;
import com.cyrolio.activity.mine.OrderInfoActivity;
import com.cyrolio.presenter.OrderPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the shop orders; a tap opens the order details.
 */
public class SearchOrderActivity extends BaseActivity<OrderPresenter> implements OrderView, OrderAdapter.OrderListener {
    private OrderAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_order;
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    protected void initData() {
        EditText etSearch = findViewById(R.id.et_search);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
        RecyclerView rv = findViewById(R.id.rv_search);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; this activity is the row listener, so the OrderListener callbacks below
        // receive the adapter's row events.
        adapter = new OrderAdapter(new ArrayList<>(), 0, this);
        rv.setAdapter(adapter);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME search action queries; other actions return false to keep the default
            // handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            // Always page 1, with the keyword as the third argument; no load-more is set up, so
            // only that first page is shown.
            mPresenter.getOrder(1, "", etSearch.getText().toString().trim());
            return true;
        });
    }

    @Override
    public void getOrder(Records records) {
        // Replaces rather than appends, so each search shows only its own results.
        adapter.setList(records.getRecords());
    }

    @Override
    public void items(String orderNo) {
        // The details screen receives the order number under the "id" key.
        Intent intent = new Intent(this, OrderInfoActivity.class);
        intent.putExtra("id", orderNo);
        startActivity(intent);
    }

    /**
     * Payment is not offered here; the tap leads to the details screen instead, as cancel does.
     */
    @Override
    public void pay(String orderNo, List<GoodsOrder> goods, int status, int position) {
        items(orderNo);
    }

    @Override
    public void cancel(String orderNo, int position, int status) {
        items(orderNo);
    }

    @Override
    public void resultSuccess(String msg) {
    }

    @Override
    public void resultFaild(String msg) {
        ToastUtil.showShortToast(this, msg);
    }

    @Override
    public void getExpress(Result result) {
    }

    @Override
    public void getOrderInfo(OrderDetails details) {
    }

    @Override
    public void getPaykey(String key) {
    }
}
