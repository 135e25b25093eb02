/*
 * Shows one order's details and lets the user act on it. initData builds the request map from the
 * intent's orderNo and type. onStart sends that map to one of three presenter endpoints, so the
 * order is fetched again each time the screen returns. The presenter answers through orderInfo,
 * which stores order and orderStatus and then sets the status text, buttons, countdown and detail
 * fields. viewClick relies on that stored state to pick cancel, refund, comment, delete, pay or
 * sign-in actions. Their outcomes return through resultSuccess, resultFaild and resultPay, which
 * post a BEvent tagged with clickType.
 */
package com.cyrolio.Mine.Activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.cyrolio.App;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.Event.BEvent;
import com.cyrolio.Mine.Model.OrderModel;
import com.cyrolio.Mine.Presenter.OrderPresenter;
import com.cyrolio.Mine.View.OrderView;
import com.cyrolio.Pay.PayActivity;
import com.cyrolio.PayResult;
import com.cyrolio.Practice.Activity.CommitCommentActivity;
import com.cyrolio.R;
import com.cyrolio.Utils.DateUtil;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.service.LocationService;
import com.leaf.library.StatusBarUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.rong.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderInfoActivity extends BaseActivity<OrderPresenter> implements OrderView {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.civ_user)
    CircleTextImageView civUser;
    @BindView(R.id.tv_name_user)
    TextView tvNameUser;
    @BindView(R.id.tv_id_user)
    TextView tvIdUser;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * Request body holding only orderNo; built once in initData and reused by every onStart fetch.
     */
    private HashMap map;
    private OrderModel order;
    private int type;//0：教练  1：组队  2：活动  3：教练端
    /**
     * Server status code stored as a string; both the button layout in orderInfo and the tvCommit
     * action in viewClick switch on it.
     */
    private String orderStatus;
    /**
     * Non-null only after a pending-payment ("0") order has been shown; cancelled on each new
     * orderInfo and in onDestroy.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_info;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String orderNo = intent.getStringExtra("orderNo");
        // A missing extra gives type 0, so the coach-order endpoint is used.
        type = intent.getIntExtra("type", 0);
        map = new HashMap();
        map.put("orderNo", orderNo);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only 1 and 2 have their own endpoints; 0, 3 and any other value share the coach order
        // lookup.
        switch (type) {
            case 1:
                mPresenter.team_order_info(map);
                break;
            case 2:
                mPresenter.active_order_details(map);
                break;
            default:
                mPresenter.trainer_order_info(map);
                break;
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getColor(R.color.F5F5F5));
        StatusBarUtil.setDarkMode(this);
    }

    private String clickTag = "";

    @Override
    public void resultSuccess(String result) {
        ToastUtil.showShortToast(this, result);
        BEvent event = new BEvent();
        event.setType(clickType);
        event.setId(order.getOrderNo());
        EventBus.getDefault().post(event);
        finish();

    }

    @Override
    public void resultFaild(String error) {
        ToastUtil.showShortToast(this, error);
    }

    @Override
    public void resultPay(String payInfo) {
        // With payType 0 the server's payInfo string goes to Alipay. Any other value parses it as
        // WeChat pay JSON.
        if (payType == 0) {
            payV2(payInfo);
        } else {
            wxPay(payInfo);
        }
    }

    /**
     * 调起支付宝支付
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own thread. Its result
     * map is handed to mCountHandler as an SDK_PAY_FLAG message.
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
                // The handler belongs to the thread that created the activity, so handleMessage
                // can touch views and call finish.
                mCountHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 调起微信支付
     */
    public void wxPay(String payInfo) {
        // Copies the seven signing fields from the JSON keys appid, partnerid, prepayid, package,
        // noncestr, timestamp and sign into the request, then sends it through App.api.
        PayReq req = new PayReq();
        try {
            JSONObject jsonObject = new JSONObject(payInfo);
            req.appId = jsonObject.getString("appid");
            req.partnerId = jsonObject.getString("partnerid");
            req.prepayId = jsonObject.getString("prepayid");
            req.packageValue = jsonObject.getString("package");
            req.nonceStr = jsonObject.getString("noncestr");
            req.timeStamp = jsonObject.getString("timestamp");
            req.sign = jsonObject.getString("sign");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        App.api.sendReq(req);
    }

    private Handler mCountHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages with any other what value are passed to the superclass only.
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String result = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // Success posts type 114 with the order number. The screen closes whether
                    // the payment succeeded or failed.
                    clickType = 114;
                    BEvent event = new BEvent();
                    event.setType(clickType);
                    event.setId(order.getOrderNo());
                    EventBus.getDefault().post(event);
                } else {
                    Toast.makeText(App.getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                }
                finish();
            }
        }
    };

    @Override
    public void orderList(List<OrderModel> orderList) {

    }

    @Override
    public void orderInfo(OrderModel orderModel) {
        // Both fields must be set here before viewClick can run, because every click branch after
        // the back button reads them.
        order = orderModel;
        orderStatus = order.getOrderStatus();
        // A fetch from onStart can deliver the order again. Without this cancel, two timers would
        // write to tvStatus.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Defaults for statuses that do not override them: the tvCommit label and a hidden
        // tvCommit.
        String commit = "申请退款";
        String status = "";
        int visible = View.GONE;
        switch (orderStatus) {
            case "0":// 待付款

                //倒计时
                countDownTimer = new CountDownTimer(order.getCountDown() * 1000L, 1000) {

                    public void onTick(long millisUntilFinished) {
                        // Type 3 is the trainer's view, so it shows the "waiting for the user to
                        // pay" wording instead of "awaiting payment".
                        if (type == 3) {
                            tvStatus.setText("等待用户付款" + DateUtil.secondToTime(millisUntilFinished / 1000));
                        } else {
                            tvStatus.setText("待付款" + DateUtil.secondToTime(millisUntilFinished / 1000));
                        }
                    }

                    public void onFinish() {
                        if (type == 3) {
                            tvStatus.setText("等待用户付款");
                        } else {
                            tvStatus.setText("待付款");
                        }
                    }
                }.start();

                visible = View.VISIBLE;
                status = "待付款";
                commit = "取消订单";


                tvPay.setVisibility(View.VISIBLE);


                break;
            case "1":// 待开始
                status = "待开始";
                // Status 1 (not started): type 0 hides tvPay; other types show it as the sign-in
                // button. tvCommit (refund) is hidden for types 1 and 2 and shown for the rest.
                if(type==0){
                    tvPay.setVisibility(View.GONE);
                }else{
                    tvPay.setVisibility(View.VISIBLE);
                }
                if (type == 1 || type == 2) {

                    visible = View.GONE;
                } else {

                    visible = View.VISIBLE;
                }
                tvPay.setText("签到");
                // An already-signed order shows the signed label instead of the sign-in prompt.
                if(orderModel.isSigned()){
                    tvPay.setText("已签到");
                }

                break;
            case "2":// 进行中
                visible = View.GONE;
                status = "进行中";
                break;
            case "3":// 待评价
                visible = View.VISIBLE;
                status = "待评价";
                commit = "去评价";

                break;
            case "4":// 已完成
                visible = View.GONE;
                status = "已完成";
                commit = "";
                break;
            case "-1":// 已取消

                // Each closed status (-1 to -5) uses the delete label. The button is shown only
                // for team and activity orders (types other than 0 and 3).
                if (type != 0&&type!=3) {
                    commit = "删除订单";
                    visible = View.VISIBLE;
                } else {
                    commit = "删除订单";
                    visible = View.GONE;
                }
                status = "已取消";
                break;
            case "-2":// 已退款
                if (type != 0&&type!=3) {
                    commit = "删除订单";
                    visible = View.VISIBLE;
                } else {
                    commit = "删除订单";
                    visible = View.GONE;
                }
                status = "已退款";
                break;
            case "-3":// 退款成功
                if (type != 0&&type!=3) {
                    commit = "删除订单";
                    visible = View.VISIBLE;
                } else {
                    commit = "删除订单";
                    visible = View.GONE;
                }
                status = "退款成功";
                break;
            case "-4":// 超时取消
                if (type != 0&&type!=3) {
                    commit = "删除订单";
                    visible = View.VISIBLE;
                } else {
                    commit = "删除订单";
                    visible = View.GONE;
                }
                status = "超时取消";
                break;
            case "-5":// 支付失败
                if (type != 0&&type!=3) {
                    commit = "删除订单";
                    visible = View.VISIBLE;
                } else {
                    commit = "删除订单";
                    visible = View.GONE;
                }
                status = "支付失败";
                break;
            // An unknown status leaves tvCommit visible with an empty label, and tvStatus empty.
            default:
                commit = "";
                visible = View.VISIBLE;
                break;
        }
        // The trainer view overrides the switch above. tvCommit is always hidden, and tvPay is
        // hidden while payment is pending.
        if(type==3){

            // getTrainerUserSign must be non-null here. Only "1" changes the label to signed.
            if(order.getTrainerUserSign().equals("1")){
                tvPay.setText("已签到");
            }
            if(orderStatus.equals("0")){
                tvPay.setVisibility(View.GONE);
            }
            visible = View.GONE;
        }
        tvCommit.setVisibility(visible);
        tvCommit.setText(commit);
        tvStatus.setText(status);


        Glide.with(OrderInfoActivity.this).load(order.getTrainerAvatar()).into(civUser);
        tvNameUser.setText(order.getTrainerNickname());
        tvIdUser.setText(order.getTrainerCyrolioNo());
        // Coach orders (type 3 is the trainer's view of one) need a trainingDate of at least 11
        // characters. The first 11 are kept, then start and end times are appended. Other types
        // show only the start time.
        tvDate.setText(type == 0 || type == 3 ? (order.getTrainingDate() .substring(0,11)+" "+ order.getStartTime() + " - " + order.getEndTime()):order.getStartTime());
        // Coach orders (types 0 and 3) show the address; team and activity orders show the venue
        // name.
        tvAddress.setText(type == 0 || type == 3 ? order.getAddress() : order.getVenueName());
        // Two colored spans: the "amount paid:" label in dark gray, then the price in red. For
        // example, price 99.00 renders the label followed by a red 99.00.
        tvPrice.setText(Html.fromHtml("<font color='#333333'>" + "实付金额：" + "</font>" + "<font color='#D12C2C'>" + order.getPrice() + "</font>"), null);
        tvOrderNumber.setText(order.getOrderNo());
        tvContent.setText(order.getRemark());
        tvType.setText(order.getTrainingCategory());
        tvOrderDate.setText(order.getCreateTime());
        // Only "0" shows Alipay. Any other value, including an empty one, shows WeChat.
        if (order.getPayType().equals("0")) {
            tvPayType.setText("支付宝");
        } else {
            tvPayType.setText("微信");
        }
    }
    private int payType=0;
    /**
     * Event type read by resultSuccess. viewClick sets 112 after a cancel, 113 after a delete and
     * 0 before trainer sign-in. The Alipay handler sets 114 on success.
     */
    private int clickType=0;
    @OnClick({R.id.ib_back, R.id.tv_commit, R.id.tv_pay})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:

                finish();
                break;
            case R.id.tv_commit:
                // The action follows the same status codes that chose the tvCommit label in
                // orderInfo.
                switch (orderStatus) {
                    case "0":


                        // Cancels through the endpoint for the order kind: team (1), activity (2),
                        // or coach for every other type.
                        HashMap map1 = new HashMap();
                        map1.put("orderNo", order.getOrderNo());
                        switch (type) {
                            case 1:
                                clickTag = "team";
                                mPresenter.teamTraining_cancel(map1);
                                break;
                            case 2:
                                clickTag = "active";
                                mPresenter.active_order_cancel(map1);
                                break;
                            default:
                                clickTag = "personal";
                                mPresenter.order_cancel(map1);
                                break;
                        }
                        clickType=112;

                        break;
                    // Statuses 1 and 2 share one refund endpoint for every order type. clickType
                    // is not changed here.
                    case "1":// 待开始
                    case "2":// 进行中
                        HashMap map2 = new HashMap();
                        map2.put("orderNo", order.getOrderNo());
                        mPresenter.order_refund(map2);
                        break;
                    // Only opens the comment screen. The order is refreshed by onStart when the
                    // user returns.
                    case "3":// 待评价
                        Intent intent1 = new Intent(OrderInfoActivity.this, CommitCommentActivity.class);
                        intent1.putExtra("orderNo", order.getOrderNo());
                        startActivity(intent1);
                        break;
                    default:

                        // Closed and unknown statuses delete the order. Type 1 uses the team
                        // delete endpoint; every other type uses the activity delete endpoint.
                        HashMap map3 = new HashMap();
                        map3.put("orderNo", order.getOrderNo());
                        if (type == 1) {
                            mPresenter.train_order_delete(map3);
                            clickType=113;
                            clickTag = "team";

                        } else {
                            mPresenter.active_order_delete(map3);
                            clickTag = "active";
                            clickType=113;

                        }


                        break;
                }


                break;
            case R.id.tv_pay:
                // Type 0 always opens payment with code 3. For types 1 and 2, status "1" opens
                // sign-in (codes 0 and 1); any other status opens payment (codes 2 and 7). Every
                // other type requests a location fix before trainer sign-in.
                switch (type) {
                    case 0:
                        startPay(3);
                        break;
                    case 1:
                        if( order.getOrderStatus().equals("1")){
                            startSign(0);

                        }else{
                            startPay(2);
                        }

                        break;
                    case 2:
                        if( order.getOrderStatus().equals("1")){
                            startSign(1);

                        }else{
                            startPay(7);
                        }

                        break;
                    default:
                        clickType=0;
                        // The sign-in request is sent from callback once LocationService reports a
                        // fix.
                        LocationService.initLoc(callback);
                        break;
                }
                break;
        }
    }
    /**
     * The integer i is passed through unchanged as the "type" extra, along with the order number
     * and price.
     */
    private void startPay(int i){
        Intent intent = new Intent(OrderInfoActivity.this, PayActivity.class);
        intent.putExtra("id", order.getOrderNo());
        intent.putExtra("amount", order.getPrice());
        intent.putExtra("type", i);
        startActivity(intent);
    }
    /**
     * The parameter shadows the field type. The value sent is the argument, not the screen's order
     * kind.
     */
    private void startSign(int type){
        Intent intent = new Intent(OrderInfoActivity.this, SignCodeActivity.class);
        intent.putExtra("orderNo",order.getOrderNo());
        intent.putExtra("type",type);
        startActivity(intent);
    }
    /**
     * Sends the fix's latitude and longitude with the order number to trainer_sign. A success then
     * goes through resultSuccess with clickType 0.
     */
    private LocationService.Callback callback = new LocationService.Callback() {
        @Override
        public void getLocation(AMapLocation aMapLocation) {
            HashMap map = new HashMap();
            map.put("lat", aMapLocation.getLatitude());
            map.put("lon", aMapLocation.getLongitude());
            map.put("orderNo",order.getOrderNo());
            mPresenter.trainer_sign(map);

        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending-payment countdown so it cannot keep updating tvStatus after the activity
        // is destroyed.
        if(countDownTimer!=null){
            countDownTimer.cancel();

        }
    }


}
