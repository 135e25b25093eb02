/*
 * Runs one payment from start to finish. initData reads the order from the Intent and wires up the
 * payment-method radio group and the pay button. pay() builds the request map, and PayPresenter
 * sends it to the endpoint for the type. A successful reply reaches payInfo, which gives the pay
 * string either to Alipay on a worker thread, whose result comes back through the main-looper
 * handler, or to a WeChat request. After an Alipay success, paid() posts events for the screens
 * behind, ending with WECHAT_PAY, which this activity receives in onEvent and finishes on. It
 * stays registered with EventBus from initData until onDestroy.
 */
package com.cyrolio.Pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.cyrolio.App;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Event.BEvent;
import com.cyrolio.PayResult;
import com.cyrolio.R;
import com.cyrolio.Utils.ToastUtil;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.rong.eventbus.EventBus;

/**
 * Pays with Alipay or WeChat. Extras: "type", "id", "amount". The type picks the endpoint:
 * 0 team sign-up (team_order_create), 1 coach order (order_pay), 2 team order (train_order_pay),
 * 3 coach order (order_pay), 4 activity sign-up (club_active_order_create), 5 member card
 * (buy_card), 6 card renewal (card_recharge), 7 activity order (active_order_agin),
 * 8 club service (buy_service). The reply carries the pay string, which goes to the SDK.
 */
public class PayActivity extends BaseActivity<PayActivity.PayPresenter> implements BaseView {
    /**
     * Tags the message that carries the Alipay result, so handleMessage can tell it apart from any
     * other message.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Set once from the Intent; it picks the endpoint in PayPresenter, the key pay() sends the id
     * under, and which events paid() posts.
     */
    private int type;
    private String id;
    private String amount;
    //支付类型 0：阿里支付  1：微信支付
    private int payType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_order;
    }

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    @Override
    protected void initData() {
        TitleView titleView = new TitleView(this);
        titleView.textView.setText("支付订单");

        Intent intent = getIntent();
        // A missing extra gives 0, the team sign-up endpoint.
        type = intent.getIntExtra("type", 0);
        id = intent.getStringExtra("id");
        amount = intent.getStringExtra("amount");
        TextView tvAmount = findViewById(R.id.tv_pay_amount);
        tvAmount.setText("￥" + amount);

        RadioGroup rgPay = findViewById(R.id.rg_pay_type);
        // Any checked id other than rb_wechat maps to 0, Alipay; payInfo reads this field when the
        // reply arrives, not when the button is pressed.
        rgPay.setOnCheckedChangeListener((group, checkedId) -> payType = checkedId == R.id.rb_wechat ? 1 : 0);
        Button btnPay = findViewById(R.id.btn_pay_commit);
        btnPay.setOnClickListener(v -> pay());

        // Needed so onEvent receives the WECHAT_PAY event; it is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    private void pay() {
        HashMap<String, Object> map = new HashMap<>();
        // Sent so the server can return a pay string for the chosen method.
        map.put("payType", payType);
        // Types 2, 3 and 7 send the id as orderNo, type 6 sends only the amount, and every other
        // type sends it as id; e.g. type 6 with amount "50" gives the map {payType, amount: "50"}.
        switch (type) {
            case 2:
            case 3:
            case 7:
                map.put("orderNo", id);
                break;
            case 6:
                map.put("amount", amount);
                break;
            default:
                map.put("id", id);
                break;
        }
        mPresenter.pay(type, map);
    }

    /**
     * Called with the pay string of the order, for the method chosen now.
     */
    public void payInfo(String orderInfo) {
        if (payType == 0) {
            payV2(orderInfo);
        } else {
            wxPay(orderInfo);
        }
    }

    /**
     * PayTask.payV2 blocks until Alipay returns, so it runs off the main thread.
     */
    public void payV2(final String orderInfo) {
        // The result is handed to mHandler instead of being used here, because the toasts and
        // EventBus posts that follow belong on the main thread.
        new Thread(() -> {
            PayTask alipay = new PayTask(PayActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }).start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    ToastUtil.showShortToast(App.getContext(), "支付成功");
                    paid();
                } else {
                    ToastUtil.showShortToast(App.getContext(), "支付失败");
                }
            }
        }
    };

    /**
     * Tells the screens behind: order lists mark the order paid (114), the activity page reloads
     * (120), and 110 is the same "pay finished" event the WeChat callback posts.
     */
    private void paid() {
        // E.g. type 3 posts ORDER_PAY then WECHAT_PAY, type 4 posts ACTIVE_REFRESH then
        // WECHAT_PAY, and type 5 posts only WECHAT_PAY; the closing event goes last, so the
        // specific one is posted before this screen finishes.
        if (type == 2 || type == 3 || type == 7) {
            post(BEvent.ORDER_PAY);
        } else if (type == 4) {
            post(BEvent.ACTIVE_REFRESH);
        }
        post(BEvent.WECHAT_PAY);
    }

    private void post(int eventType) {
        BEvent event = new BEvent();
        event.setType(eventType);
        // Every event carries this screen's id, so receivers can match it to their own order or
        // activity.
        event.setId(id);
        EventBus.getDefault().post(event);
    }

    /**
     * 微信支付
     */
    public void wxPay(String orderInfo) {
        // Without the app installed, no request is built or sent.
        if (!App.api.isWXAppInstalled()) {
            ToastUtil.showShortToast(this, "未安装微信");
            return;
        }
        PayReq req = new PayReq();
        try {
            // Expects a JSON object, which the presenter produces with Gson when the server's data
            // is an object; each key read below must be present for getString to succeed.
            JSONObject object = new JSONObject(orderInfo);
            req.appId = object.getString("appid");
            req.partnerId = object.getString("partnerid");
            req.prepayId = object.getString("prepayid");
            req.packageValue = object.getString("package");
            req.nonceStr = object.getString("noncestr");
            req.timeStamp = object.getString("timestamp");
            req.sign = object.getString("sign");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        App.api.sendReq(req);
    }

    /**
     * 110 comes after a payment (WXPayEntryActivity or paid()): this screen is done.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BEvent event) {
        // Other event types are ignored.
        if (event.getType() == BEvent.WECHAT_PAY) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Static, so it holds no hidden reference to the activity; it reaches the view through
     * BasePresenter's baseView.
     */
    static class PayPresenter extends BasePresenter<PayActivity> {
        PayPresenter(PayActivity view) {
            super(view);
        }

        /**
         * The pay string is data when it is text, data as JSON when it is an object, and msg for
         * active_order_agin, whose data is the order.
         */
        void pay(int type, HashMap map) {
            Observable observable;
            // Any type outside 0 to 7, not only 8, falls through to buy_service.
            switch (type) {
                case 0:
                    observable = apiServer.team_order_create(map);
                    break;
                case 1:
                case 3:
                    observable = apiServer.order_pay(map);
                    break;
                case 2:
                    observable = apiServer.train_order_pay(map);
                    break;
                case 4:
                    observable = apiServer.club_active_order_create(map);
                    break;
                case 5:
                    observable = apiServer.buy_card(map);
                    break;
                case 6:
                    observable = apiServer.card_recharge(map);
                    break;
                case 7:
                    observable = apiServer.active_order_agin(map);
                    break;
                default:
                    observable = apiServer.buy_service(map);
                    break;
            }
            addDisposable(observable, new BaseObserver(baseView) {
                @Override
                public void onSuccess(BaseModel model) {
                    // Code 0 is the only success; any other code shows the server's msg.
                    if (model.getCode() == 0) {
                        Object data = model.getData();
                        // A JSON object in data arrives as a Map, so it is turned back into JSON
                        // text for wxPay to parse.
                        baseView.payInfo(data instanceof String ? (String) data
                                : data instanceof Map ? new Gson().toJson(data) : model.getMsg());
                    } else {
                        baseView.showError(model.getMsg());
                    }
                }

                @Override
                public void onError(String msg) {
                    if (baseView != null) {
                        baseView.showError(msg);
                    }
                }
            });
        }
    }
}
