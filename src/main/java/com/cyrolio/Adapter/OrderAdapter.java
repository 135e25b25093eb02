/*
 * Lists goods orders. Each row holds a nested product list built by a new AllOrderGoodsAdapter per
 * bind, with an inflated header showing the status and a footer showing the total and two action
 * buttons. The numeric order status picks the status text and the label and visibility of the pay
 * and cancel buttons. Those buttons forward the order number, status and current row position to
 * the OrderListener given at construction. Tapping the nested list or a child-click view of its
 * rows opens OrderInfoActivity for that order.
 */
package com.cyrolio.Adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.CustomView.NoScollManager;
import com.cyrolio.Model.goodsorder.GoodsOrder;
import com.cyrolio.Model.goodsorder.OrderList;
import com.cyrolio.R;
import com.cyrolio.activity.mine.OrderInfoActivity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderList, BaseViewHolder> implements LoadMoreModule {
    private List<OrderList> flist;
    private OrderListener listener;
    private int type;

    public OrderAdapter(@Nullable List<OrderList> data, int type, OrderListener listener) {
        super(R.layout.item_order, data);
        this.flist = data;
        this.listener = listener;
        this.type = type;
        // Clicks on cl_order reach the owner's child-click listener, separately from the footer
        // buttons that use OrderListener.
        addChildClickViewIds(R.id.cl_order);
    }


    /**
     * Implemented by the owner. pay also receives the order's products, and both pay and cancel
     * receive the status the row was bound with.
     */
    public interface OrderListener {
        public void pay(String orderNo , List<GoodsOrder> goods, int status, int position);

        public void cancel(String orderNo,int position,int status);
        public void items(String orderNo);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder helper, @NotNull OrderList item) {
        RecyclerView rv = helper.getView(R.id.rv_order_goods);
        rv.setLayoutManager(new NoScollManager(getContext()));
        // Fires only for taps the list's child rows do not consume; taps on the rows themselves
        // arrive through the child-click listener set further down.
        rv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), OrderInfoActivity.class);
                intent.putExtra("id", item.getOrderNo());
                getContext().startActivity(intent);

            }
        });
        AllOrderGoodsAdapter adapter = new AllOrderGoodsAdapter(item.getProducts());
        // Header and footer are inflated fresh for each bind and belong to the new inner adapter,
        // so they never stack up on a recycled row.
        View footerView = View.inflate(getContext(), R.layout.footer_order, null);
        View headerView = View.inflate(getContext(), R.layout.header_order, null);

        TextView tv_all =footerView.findViewById(R.id.tv_all);
        TextView tv_status =headerView.findViewById(R.id.tv_status_shop_order);


        rv.setAdapter(adapter);
        tv_all.setText("合计：" + item.getOrderPrice());
        String payContent = "";//支付按钮显示的信息
        String cancelContent = "删除订单";//取消订单或删除订单按钮的信息
        // 0 equals View.VISIBLE, so the pay button stays visible unless a case below sets it
        // INVISIBLE.
        int payStatus = 0;//支付按钮的显示状态
        int cancelStatus = View.INVISIBLE;//取消或者删除订单按钮的显示状态
        Button pay=footerView.findViewById(R.id.btn_pay);
        Button cancel= footerView.findViewById(R.id.btn_cancel);
        // Throws NumberFormatException if the status is not an integer string.
        int s=Integer.parseInt(item.getOrderStatus());
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at click time, so the listener gets the row's current
                // position even after earlier rows are removed, while s is the status from bind
                // time.
                listener.pay(item.getOrderNo(),item.getProducts(), s,helper.getAdapterPosition());
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.cancel(item.getOrderNo(),helper.getAdapterPosition(),s);
            }
        });
        String status="";
        // Example: status 2 sets the pay label to confirm receipt, leaves pay VISIBLE from its
        // start value and leaves cancel INVISIBLE; status 0 shows both buttons.
        switch (s) {
            case 0:
                status="待付款";
                payContent = "去付款";
                cancelContent = "取消订单";

                cancelStatus = View.VISIBLE;
                payStatus = View.VISIBLE;
                break;

            // Pay is hidden and cancel keeps its INVISIBLE start value, so a failed payment shows
            // no buttons.
            case -1:
                status="支付失败";
                payContent = "";
                cancelContent = "";

                payStatus = View.INVISIBLE;
                break;
            case -2:
                status="已取消";
                payContent = "";
                cancelContent = "删除订单";

                cancelStatus = View.VISIBLE;
                payStatus = View.INVISIBLE;
                break;
            // Both buttons stay hidden: pay is set INVISIBLE here and cancel keeps its start
            // value.
            case 1:
                status="待发货";
                payContent = "";
                cancelContent = "";

                payStatus = View.INVISIBLE;
                break;

            case 2:
                status="待收货";
                payContent = "确认收货";
                cancelContent = "";
                break;

            case 3:
                status="待评价";
                payContent = "去评价";
                cancelContent = "";
                break;
            case 4:
                status="已完成";
                payContent = "";
                cancelContent = "删除订单";
                payStatus = View.INVISIBLE;
                cancelStatus = View.VISIBLE;
                break;
            // Any other status shows the cancel button with empty text, and the pay button stays
            // visible with empty text.
            default:
                status="";
                cancelContent = "";
                cancelStatus = View.VISIBLE;
                break;
        }
        pay.setText(payContent);
        cancel.setText(cancelContent);
        pay.setVisibility(payStatus);
        cancel.setVisibility(cancelStatus);
        tv_status.setText(status);
        adapter.addHeaderView(headerView);
        adapter.addFooterView(footerView);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                Intent intent = new Intent(getContext(), OrderInfoActivity.class);
                intent.putExtra("id", item.getOrderNo());
                getContext().startActivity(intent);
            }
        });


    }
}
