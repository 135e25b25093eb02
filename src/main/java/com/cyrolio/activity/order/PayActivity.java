/*
 * Shows an order's amount and a payment countdown, lets the user pick Alipay or WeChat Pay, and
 * starts the chosen payment. A click stores the chosen method and calls OrderPresenter.payOrder.
 * The signed string later arrives in getPaykey, which passes it to payV2 or wxPay. One Handler on
 * the main thread serves both the countdown ticks (what 0) and the Alipay result (SDK_PAY_FLAG),
 * so results from the payment thread reach the views on the main thread. A successful Alipay
 * result opens MyOrderActivity and closes this screen.
 */
package com.cyrolio.activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.cyrolio.App;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Model.Express.Result;
import com.cyrolio.Model.goodsorder.OrderDetails;
import com.cyrolio.Model.goodsorder.Records;
import com.cyrolio.PayResult;
import com.cyrolio.R;
import com.cyrolio.View.OrderView;
import com.cyrolio.activity.mine.MyOrderActivity;
import com.cyrolio.presenter.OrderPresenter;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends BaseActivity<OrderPresenter> implements OrderView {
    /**
     * Tags Alipay results on mCountHandler, keeping them apart from countdown ticks, which use
     * what 0.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.tv_shop_name_pay)
    TextView tvShopNamePay;
    @BindView(R.id.tv_money_pay)
    TextView tvMoneyPay;
    @BindView(R.id.tv_time_pay)
    TextView tvTimePay;
    @BindView(R.id.rb_zfb)
    RadioButton rbZfb;
    @BindView(R.id.rb_wx)
    RadioButton rbWx;
    @BindView(R.id.rg_pay)
    RadioGroup rgPay;
    @BindView(R.id.btn_pay)
    Button btnPay;
    //支付类型 0：阿里支付  1：微信支付
    private int type = 0;
    // 提交支付时选择的支付类型
    private int payType = 0;
    private String id;
    /**
     * Seconds left to pay, read from the int extra time (0 if absent) and lowered by one on each
     * tick.
     */
    private int recLen = 0;

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initData() {
        TitleView titleView = new TitleView(this);
        titleView.textView.setText("支付订单");

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        recLen = intent.getIntExtra("time", 0);
        // Starts the countdown at once; the first tick already decrements, so a time of 60 first
        // shows 0:0:59.
        mCountHandler.sendEmptyMessage(0);
        // A missing money extra throws NullPointerException and a non-numeric one throws
        // NumberFormatException; a value of "12" is shown as 12.0.
        double money = Double.parseDouble(intent.getStringExtra("money"));
        tvMoneyPay.setText(money + "");

        //支付方式选择
        rgPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Other ids leave type unchanged, so with no change event Alipay (0) is used.
                switch (checkedId) {
                    case R.id.rb_zfb:
                        type = 0;
                        break;
                    case R.id.rb_wx:
                        type = 1;
                        break;
                }
            }
        });
    }

    @OnClick(R.id.btn_pay)
    public void btnClick() {
        // The snapshot lets getPaykey follow the method actually sent, even if the radio selection
        // changes before the key arrives.
        payType = type;
        mPresenter.payOrder(id, payType);
    }

    @Override
    public void resultSuccess(String msg) {

    }

    @Override
    public void resultFaild(String msg) {

    }

    @Override
    public void getExpress(Result result) {

    }

    @Override
    public void getOrder(Records records) {

    }

    @Override
    public void getOrderInfo(OrderDetails orderDetails) {

    }

    /**
     * Called with the signed payment string for the order. It branches on the method sent to
     * payOrder.
     */
    @Override
    public void getPaykey(String orderInfo) {

        if (payType == 0) {
            payV2(orderInfo);
        } else {
            wxPay(orderInfo);
        }
    }

    public void payV2(final String orderInfo) {
        // The Alipay call runs on its own thread; its result map returns through mCountHandler, so
        // the toast and the activity start run on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mCountHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // Any other status only shows a toast and leaves the screen open for another
                    // try.
                    Intent intent = new Intent(PayActivity.this, MyOrderActivity.class);
                    startActivity(intent);
                    finish();


                } else {
                    Toast.makeText(App.getContext(), "支付失败", Toast.LENGTH_SHORT).show();

                }
            } else if (msg.what != 1) {
                // At 0 no further tick is scheduled, which ends the loop.
                if (recLen > 0) {
                    recLen--;
                    tvTimePay.setText("剩余支付时间" + secondToTime(recLen));
                    mCountHandler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    tvTimePay.setText("剩余支付时间");
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removes the pending tick so the loop stops touching this activity's views once it is
        // destroyed.
        mCountHandler.removeMessages(0);
        super.onDestroy();
    }

    /**
     * 微信支付
     */

    public void wxPay(String orderInfo) {
        PayReq req = new PayReq();
        try {
            // getString throws JSONException on a missing key; the catch prints it, and sendReq
            // still runs with the fields set before that point.
            JSONObject wJsonObject = new JSONObject(orderInfo);

            req.appId = wJsonObject.getString("appid");
            req.partnerId = wJsonObject.getString("partnerid");
            req.prepayId = wJsonObject.getString("prepayid");
            req.packageValue = wJsonObject.getString("package");
            req.nonceStr = wJsonObject.getString("noncestr");
            req.timeStamp = wJsonObject.getString("timestamp");
            req.sign = wJsonObject.getString("sign");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        App.api.sendReq(req);
    }

    /**
     * Splits seconds without zero padding: 3725 gives 1:2:5 and 90061 gives 1:1:1:1, since days
     * appear only when there is at least one.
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
}
