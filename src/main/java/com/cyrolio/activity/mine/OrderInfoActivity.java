/*
 * Shows one order's details. initData reads the order id from the intent, builds the goods list
 * with a footer for the paid amount, and asks OrderPresenter for the order. The presenter answers
 * in getOrderInfo, which fills the views, picks the status text and action button, and starts a
 * one-second countdown on mCountHandler. The same handler also receives Alipay results from
 * payV2's background thread, told apart by msg.what. Confirming receipt goes through the
 * presenter, whose reply in getPaykey or resultSuccess reloads the order.
 */
package com.cyrolio.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cyrolio.Adapter.AllOrderGoodsAdapter;
import com.cyrolio.App;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.NoScollManager;
import com.cyrolio.Model.Express.Result;
import com.cyrolio.Model.address.Address;
import com.cyrolio.Model.goodsorder.GoodsOrder;
import com.cyrolio.Model.goodsorder.OrderDetails;
import com.cyrolio.Model.goodsorder.Records;
import com.cyrolio.PayResult;
import com.cyrolio.R;
import com.cyrolio.View.OrderView;
import com.cyrolio.activity.order.CommentActivity;
import com.cyrolio.activity.order.OrderTrackActivity;
import com.cyrolio.activity.order.PayActivity;
import com.cyrolio.presenter.OrderPresenter;
import com.leaf.library.StatusBarUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情
 */

public class OrderInfoActivity extends BaseActivity<OrderPresenter> implements OrderView {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @OnClick(R.id.ib_back)
    public void ibClick() {
        finish();
    }
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @OnClick(R.id.tv_contact)
    public void contact() {
        // The id "10" and name describe the support account, cached for display and used as the
        // private conversation target.
        UserInfo userInfo = new UserInfo("10","客服消息",
                Uri.parse("https://assets.example/avatar.png"));
        RongIM.getInstance().refreshUserInfoCache(userInfo);
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        // Opens a private chat with the same id, using the same display name as its title.
        RongIM.getInstance().startConversation(this, conversationType, "10", "客服消息",null);
    }

    @BindView(R.id.tv_status_order_info)
    TextView tvStatusOrderInfo;
    @BindView(R.id.rv_info_order)
    RecyclerView rvInfoOrder;
    @BindView(R.id.tv_address_info)
    TextView tvAddressInfo;
    @BindView(R.id.tv_pstype_info)
    TextView tvPstypeInfo;
    @BindView(R.id.tv_number_info)
    TextView tvNumberInfo;
    @BindView(R.id.btn_copy)
    Button btnCopy;
    @BindView(R.id.tv_date_info)
    TextView tvDateInfo;
    @BindView(R.id.tv_pay_info)
    TextView tvPayInfo;
    @BindView(R.id.btn_order)
    Button btn_order;

    /**
     * Order id from the launching intent's "id" extra. Every reload uses it: initData, onStart and
     * resultSuccess.
     */
    private String id;

    /**
     * Amount view inside the adapter footer. It is found once in initData and set on each load.
     */
    private TextView tv_amount;
    private AllOrderGoodsAdapter adapter;

    /**
     * Starting list handed to the adapter. Later loads replace the shown data through setList.
     */
    private List<GoodsOrder> lists = new ArrayList<>();

    /**
     * Express number passed to OrderTrackActivity. It stays empty until a load brings an express
     * name, so tapping the delivery row before that sends an empty string.
     */
    private String expressId = "";

    /**
     * Latest loaded details. The button listener captures its own reference for each load.
     */
    private OrderDetails orderDetails;

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setColor(this, getColor(R.color.bg_gray_F5));
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        // getOrderInfo uses adapter and tv_amount, which are created only below, so the
        // presenter's answer must arrive after initData finishes.
        mPresenter.getOrderInfo(id);
        rvInfoOrder.setLayoutManager(new NoScollManager(mContext));
        adapter = new AllOrderGoodsAdapter(lists);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // The footer is inflated without a parent and added to the adapter, so the paid amount
        // scrolls with the goods rows.
        View footerView = View.inflate(OrderInfoActivity.this, R.layout.footer_order_info, null);
        tv_amount = footerView.findViewById(R.id.tv_amount);
        adapter.addFooterView(footerView);
        rvInfoOrder.setAdapter(adapter);

        // The listener reads expressId when tapped, not when it is set, so it always sends the
        // value from the latest load.
        tvPstypeInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OrderInfoActivity.this, OrderTrackActivity.class);
                intent.putExtra("order",expressId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_info;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads on every start, so coming back from payment, comments or tracking shows the
        // current status. On first launch this is a second request, after the one in initData.
        mPresenter.getOrderInfo(id);
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks (what 0) so no tick updates the views after the activity
        // is destroyed.
        mCountHandler.removeMessages(0);
        super.onDestroy();
    }

    @Override
    public void getOrder(Records order) {

    }

    @Override
    public void resultSuccess(String msg) {
        // A successful presenter action is shown by reloading the order, which then carries its
        // new status.
        mPresenter.getOrderInfo(id);
    }

    @Override
    public void resultFaild(String msg) {

    }

    /**
     * recLen is the seconds left, and value is the status label that each tick appends the
     * remaining time to. Every getOrderInfo resets both.
     */
    private int recLen = 0;
    private String value;
    /**
     * Handles two kinds of message. what 1 carries an Alipay result map, and any other what is a
     * countdown tick.
     */
    private Handler mCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                /**
                 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    Intent intent = new Intent(OrderInfoActivity.this, MyOrderActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    Toast.makeText(App.getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                }
            } else {
            // Each tick takes one second off and reposts itself. With recLen 3 the label reads
            // 0:0:2, 0:0:1, 0:0:0, then the plain status.
            if (recLen > 0) {
                recLen--;
                tvStatusOrderInfo.setText(value+secondToTime(recLen));
                mCountHandler.sendEmptyMessageDelayed(0, 1000);
            }else {
                tvStatusOrderInfo.setText(value);
            }
        }
    }};
    /**
     * Splits seconds into d:h:m:s without zero padding and drops days when they are zero. For
     * example, 90061 gives 1:1:1:1 and 3605 gives 1:0:5.
     */
    private static String secondToTime(int second) {
        long days = second / 86400;            //转换天数
        second = second % 86400;            //剩余秒数
        long hours = second / 3600;            //转换小时
        second = second % 3600;                //剩余秒数
        long minutes = second / 60;            //转换分钟
        second = second % 60;                //剩余秒数
        if (0 < days) {
            return days + ":" + hours + ":" + minutes + ":" + second;
        } else {
            return hours + ":" + minutes + ":" + second;
        }
    }
    @Override
    public void getOrderInfo(final OrderDetails orderDetails) {
        this.orderDetails = orderDetails;
        adapter.setList(orderDetails.getProducts());
        // The status arrives as a string. A non-numeric value throws NumberFormatException here,
        // before any view is filled.
        final int status = Integer.parseInt(orderDetails.getOrderStatus());
        String btntext = "";
        value = "";
        // btnstatus starts at 0, which equals View.VISIBLE. A status outside the cases below
        // therefore leaves an empty visible button whose click does nothing.
        int btnstatus = 0;
        switch (status) {
            case 0:
                value = "待付款";
                btnstatus = View.VISIBLE;
                btntext = "立即支付";
                break;
            case 1:
                value = "待发货";
                btnstatus = View.INVISIBLE;
                break;
            case 2:
                value = "待收货";
                btnstatus = View.VISIBLE;
                btntext = "确认收货";
                break;
            case 3:
                value = "待评价";
                btnstatus = View.VISIBLE;
                btntext = "去评价";
                break;
            case 4:
                value = "已完成";
                btnstatus = View.INVISIBLE;
                break;
            case -1:
                value = "支付失败";
                btnstatus = View.INVISIBLE;
                break;
            case -2:
                value = "已取消";
                btnstatus = View.INVISIBLE;
                break;
        }
        btn_order.setVisibility(btnstatus);
        btn_order.setText(btntext);
        // The listener captures this load's status and details, and each reload replaces it.
        // Status 0 opens payment with the order number, price and countdown. Status 2 confirms
        // receipt through the presenter. Status 3 opens comments with the product list.
        btn_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (status) {
                    case 0:
                        Intent intent = new Intent(OrderInfoActivity.this, PayActivity.class);
                        intent.putExtra("id", orderDetails.getOrderNo());
                        intent.putExtra("money", orderDetails.getOrderPrice());
                        intent.putExtra("time", orderDetails.getCountdown());
                        OrderInfoActivity.this.startActivity(intent);
                        break;
                    case 2:
                        mPresenter.confirmOrder(orderDetails.getOrderNo());
                        break;
                    case 3:
                        Intent intent1 = new Intent(OrderInfoActivity.this, CommentActivity.class);
                        // The product list is cast to Serializable for the extra, so the list type
                        // returned by getProducts must be serializable.
                        intent1.putExtra("order", (Serializable) orderDetails.getProducts());
                        intent1.putExtra("orderid",orderDetails.getOrderNo());
                        startActivity(intent1);
                        break;
                        default:
                }
            }
        });
        // The countdown runs for any status, not only unpaid orders, whenever the countdown value
        // is positive.
        recLen = orderDetails.getCountdown();
        tvStatusOrderInfo.setText(value);
        // only one countdown chain may run at a time
        mCountHandler.removeMessages(0);
        // The first tick runs at once and takes one second off before the first label with time
        // appears.
        mCountHandler.sendEmptyMessage(0);
        Address address = orderDetails.getUserAddressVO();
        // The address parts are joined with no separator.
        tvAddressInfo.setText(address.getProvince()+address.getCity()+address.getArea()+address.getAddress());

        // Without an express name, expressId keeps its previous value, which is empty on the first
        // load.
        if (orderDetails.getExpressName() != null) {
            tvPstypeInfo.setText(orderDetails.getExpressName());
            expressId = orderDetails.getExpressNo();
        } else {
            tvPstypeInfo.setText("没有物流信息");
        }
        tvNumberInfo.setText(orderDetails.getOrderNo());
        tvDateInfo.setText(orderDetails.getOrderTime());
        // Only "1" is shown as WeChat, and every other value as Alipay.
        if (orderDetails.getPayType().equals("1")) {
            tvPayInfo.setText("微信");
        } else {
            tvPayInfo.setText("支付宝");
        }
        tv_amount.setText("实付："+orderDetails.getOrderPrice());

    }

    /**
     * Runs the Alipay SDK call on a new thread, then posts the result map to mCountHandler with
     * what 1, where handleMessage checks resultStatus.
     */
    public void payV2(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderInfoActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mCountHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * Code for Alipay result messages. It must differ from 0, the tick code that removeMessages(0)
     * clears.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Copies the JSON fields into a WeChat pay request. If a key is missing, copying stops at that
     * key, later fields stay unset, and sendReq still runs.
     */
    public void wxPay(String payInfo) {
        PayReq request = new PayReq();
        try {
            JSONObject jsonObject = new JSONObject(payInfo);
            request.appId = jsonObject.getString("appid");
            request.partnerId = jsonObject.getString("partnerid");
            request.prepayId= jsonObject.getString("prepayid");
            request.packageValue = jsonObject.getString("package");
            request.nonceStr= jsonObject.getString("noncestr");
            request.timeStamp= jsonObject.getString("timestamp");
            request.sign= jsonObject.getString("sign");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        App.api.sendReq(request);
    }
    @Override
    public void getPaykey(String key) {
        // Only confirmOrder answers here (paying goes through PayActivity): reload the details.
        resultSuccess(key);
    }

    @Override
    public void getExpress(Result express) {

    }

}
