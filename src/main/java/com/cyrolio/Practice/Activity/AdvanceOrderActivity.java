/*
 * Lets a user create, view or re-issue a paid training appointment and pay for it. initData reads
 * the "type" extra and fills the form from a SendTrainMessage (type 1, editable, no pay bar), from
 * a SendOrderMessage shown read-only with the pay bar (type 2), or from a SendOrderMessage
 * pre-filled as a new request (any other type). The release button checks the form and hands a
 * parameter map to the presenter. resultOrder turns a returned order id into a SendOrderMessage
 * sent over Rong IM to userId. Payment runs through PayActivity or, via resultPay, through Alipay
 * or WeChat, and the Alipay path always ends on OrderActivity.
 */
package com.cyrolio.Practice.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bumptech.glide.Glide;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.cyrolio.App;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.Event.BEvent;
import com.cyrolio.MapActivity;
import com.cyrolio.Mine.Activity.OrderActivity;
import com.cyrolio.Model.Address;
import com.cyrolio.Pay.PayActivity;
import com.cyrolio.PayResult;
import com.cyrolio.Practice.Presenter.AdvanceOrderPresenter;
import com.cyrolio.Practice.View.AdvanceOrderView;
import com.cyrolio.R;
import com.cyrolio.Rong.SendOrderMessage;
import com.cyrolio.Rong.SendTrainMessage;
import com.cyrolio.Utils.DateUtil;
import com.cyrolio.Utils.DialogUtil;
import com.cyrolio.Utils.ToastUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.leaf.library.StatusBarUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;

import fj.edittextcount.lib.FJEditTextCount;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields date, start, end and address are written by initData, the date dialog and the map
 * result. They are read later by the release click and by resultOrder, so whatever those last left
 * there is what gets submitted and sent.
 */
public class AdvanceOrderActivity extends BaseActivity<AdvanceOrderPresenter> implements AdvanceOrderView {

    @BindView(R.id.ib_back)
    TextView ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.civ_type)
    CircleTextImageView civType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_date_edit)
    TextView tvDateEdit;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.tv_address_edit)
    TextView tvAddressEdit;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_price_edit)
    EditText tvPriceEdit;
    @BindView(R.id.et_remark)
    FJEditTextCount etRemark;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Kept as yyyy-MM-dd so that it can be joined with an HH:mm time and parsed by the "yyyy-MM-dd
     * HH:mm" pattern in the dialog check.
     */
    private String date;
    /**
     * Every reader parses the hour from the first two characters, so start and end must keep a
     * two-digit hour: "09:30" gives 9.
     */
    private String start = "08:00";
    private String end = "08:00";
    /**
     * Replaced wholesale by the map picker result (request 200), or filled from the order plus
     * reverse geocoding in the re-issue path.
     */
    private Address address = new Address();
    /**
     * Set only when type is 1; orderMessage is set for every other type.
     */
    private SendTrainMessage message;
    private SendOrderMessage orderMessage;
    /**
     * Target user id for the private Rong IM message sent in resultOrder.
     */
    private String userId;
    private int type;
    /**
     * resultPay sends the order info to Alipay when this is 0 and to WeChat otherwise.
     */
    private int payType = 0;
    /**
     * Training id that is both submitted with the order and copied into the outgoing message.
     */
    private String tid = "";
    private String icon;
    String typeName = "";

    /**
     * One handler serves all five bound views, branching on the clicked view's id.
     */
    @OnClick({R.id.ib_back, R.id.tv_release, R.id.rl_date, R.id.rl_address, R.id.tv_commit})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Only reachable when llBottom is visible, which initData does only for type 2,
                // the branch that also sets orderMessage.
                Intent intent = new Intent(this, PayActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("id", orderMessage.getOrderId());
                // Amount is unit price times hour count, sent as a Double string: price "50" with
                // number 3 gives "150.0".
                intent.putExtra("amount", Double.parseDouble(orderMessage.getPrice()) * orderMessage.getNumber() + "");
                startActivity(intent);
                break;
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_release:
                // Checks run in order and stop at the first empty field with its own toast, so
                // only one message shows per tap.
                if (tvDateEdit.getText().toString().isEmpty()) {
                    ToastUtil.showShortToast(this, "请选择时间");
                    return;
                }
                if (tvAddressEdit.getText().toString().isEmpty()) {
                    ToastUtil.showShortToast(this, "请选择地点");
                    return;
                }
                if (tvPriceEdit.getText().toString().isEmpty()) {
                    ToastUtil.showShortToast(this, "请设置价格");
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                // Each location value prefers the picked or geocoded address and falls back to the
                // incoming order's value when it is empty.
                map.put("address", address.getAddress().isEmpty() ? orderMessage.getAddress() : address.getAddress());
                map.put("area", address.getArea().isEmpty() ? orderMessage.getArea() : address.getArea());
                map.put("city", address.getCity().isEmpty() ? orderMessage.getCity() : address.getCity());
                map.put("endTime", end);
                // A coordinate of exactly 0 counts as not picked and falls back to the order's
                // coordinate.
                map.put("lat", address.getLat() == 0 ? orderMessage.getLat() : address.getLat());
                map.put("lon", address.getLon() == 0 ? orderMessage.getLon() : address.getLon());
                map.put("province", address.getProvince().isEmpty() ? orderMessage.getCity() : address.getProvince());
                map.put("remark", etRemark.getText());
                map.put("startTime", start);
                map.put("trainingDate", date);
                map.put("trainingId", this.tid);
                map.put("unitPrice", tvPriceEdit.getText().toString());
                // Number of hours is the whole-hour difference with minutes dropped: "09:30" to
                // "12:00" gives 12 - 9 = 3.
                int startHour = Integer.parseInt(start.substring(0, 2));
                int endHour = Integer.parseInt(this.end.substring(0, 2));
                map.put("number", endHour - startHour);

                // Submission result comes back through the AdvanceOrderView callbacks, with
                // resultOrder receiving the new order id.
                mPresenter.training_advance_order(map);
                break;
            case R.id.rl_address:
                // For type 2 the map only shows the order's location and returns nothing. For
                // other types a place is picked and comes back in onActivityResult under request
                // code 200.
                if (type == 2) {
                    Intent intent1 = new Intent(mContext, MapActivity.class);
                    intent1.putExtra("type", 1);
                    intent1.putExtra("lon", orderMessage.getLon());
                    intent1.putExtra("lat", orderMessage.getLat());
                    startActivity(intent1);
                } else {
                    Intent intent2 = new Intent(mContext, MapActivity.class);
                    startActivityForResult(intent2, 200);
                }
                break;
            case R.id.rl_date:
                // This one list backs both wheels and is also used to look up the indexes of the
                // current start and end times.
                List<String> strings = Arrays.asList(mContext.getResources().getStringArray(R.array.titles));

                // view1 is the dialog content; the dialog is shown by bottomDialogShow only after
                // every listener below is attached.
                View view1 = DialogUtil.show(R.layout.dialog_set_date, mContext);

                CalendarView calendarView = (CalendarView) view1.findViewById(R.id.calendarView);
                final TextView tvMonth = (TextView) view1.findViewById(R.id.tv_month);
                calendarView.getCurYear();
                // The month label starts at the current month and then follows both selected days
                // and out-of-range taps.
                int curMonth = calendarView.getCurMonth();

                tvMonth.setText(curMonth + "月");

                calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                    @Override
                    public void onCalendarOutOfRange(Calendar calendar) {
                        tvMonth.setText(calendar.getMonth() + "月");
                    }

                    @Override
                    public void onCalendarSelect(Calendar calendar, boolean isClick) {
                        tvMonth.setText(calendar.getMonth() + "月");
                        String month;
                        String day;

                        // Month and day are zero-padded to fit the yyyy-MM-dd pattern: month 3,
                        // day 5 become "03" and "05".
                        if (calendar.getMonth() < 10) {
                            month = "0" + calendar.getMonth();
                        } else {
                            month = "" + calendar.getMonth();
                        }

                        if (calendar.getDay() < 10) {
                            day = "0" + calendar.getDay();
                        } else {
                            day = "" + calendar.getDay();
                        }

                        // date changes only when a day is selected; otherwise it keeps today's
                        // date from initData or the order's date.
                        AdvanceOrderActivity.this.date = calendar.getYear() + "-" + month + "-" + day;
                    }
                });

                calendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
                    @Override
                    public void onYearChange(int year) {

                    }
                });

                final WheelView wvStart = (WheelView) view1.findViewById(R.id.wv_start);
                final WheelView wvEnd = (WheelView) view1.findViewById(R.id.wv_end);

                wvStart.setTextColorCenter(Color.rgb(44, 209, 138));
                // setCurrentItem only moves the wheel. The wheels open on the times already shown
                // (on the second entry before any), the fields are set to the shown entries, and
                // afterwards they change only in onItemSelected.
                boolean shown = !tvDateEdit.getText().toString().isEmpty();
                int startIndex = shown && strings.contains(start) ? strings.indexOf(start) : 1;
                int endIndex = shown && strings.contains(end) ? strings.indexOf(end) : 1;
                wvEnd.setCurrentItem(endIndex);
                wvStart.setCurrentItem(startIndex);
                start = strings.get(startIndex);
                end = strings.get(endIndex);
                wvEnd.setTextColorCenter(Color.rgb(44, 209, 138));
                wvStart.setCyclic(false);
                wvEnd.setCyclic(false);

                //设置分割线的颜色
                wvStart.setDividerColor(Color.rgb(44, 209, 138));
                wvEnd.setDividerColor(Color.rgb(44, 209, 138));

                wvStart.setItemsVisibleCount(3);
                wvEnd.setItemsVisibleCount(3);
                wvStart.setAdapter(new ArrayWheelAdapter<String>(strings));
                wvStart.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // start and end change as soon as a wheel stops, before OK is pressed, so
                        // they hold the wheel values even when the dialog is closed another way.
                        start = strings.get(index);
                    }
                });

                wvEnd.setAdapter(new ArrayWheelAdapter<String>(strings));
                wvEnd.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        end = strings.get(index);
                    }
                });

                TextView tvOk = (TextView) view1.findViewById(R.id.tv_right);

                tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // These locals shadow the fields, so the fields are reached through
                        // AdvanceOrderActivity.this. Only hours are compared, so "09:00" to
                        // "09:30" gives 9 >= 9 and is rejected.
                        int start = Integer.parseInt(AdvanceOrderActivity.this.start.substring(0, 2));
                        int end = Integer.parseInt(AdvanceOrderActivity.this.end.substring(0, 2));

                        if (start >= end) {
                            ToastUtil.showShortToast(mContext, "开始时间不能大于结束时间");
                            return;
                        }

                        // Measures from the current time to the chosen date plus start time with
                        // the same pattern; any result below 1 is rejected with the one-hour
                        // message.
                        long st1 = DateUtil.dateDiff(DateUtil.getDates(), date + " " + AdvanceOrderActivity.this.start, "yyyy-MM-dd HH:mm");

                        if (st1 < 1) {
                            ToastUtil.showShortToast(AdvanceOrderActivity.this, "约练开始时间必须大于当前时间1小时");
                            return;
                        }

                        // The date text is filled only after both checks pass, and the release
                        // click relies on that text being non-empty.
                        tvDateEdit.setText(date + " " + AdvanceOrderActivity.this.start + " - " + AdvanceOrderActivity.this.end);
                        DialogUtil.dialogDismiss();
                    }
                });

                DialogUtil.bottomDialogShow();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result, as when the picker closes without choosing, leaves the current address
        // and its text untouched.
        if (null != data) {
            if (requestCode == 200) {
                // The whole Address object is replaced, so province, area and city from the
                // re-issue geocoding are dropped in favour of the picker's values.
                address = (Address) data.getSerializableExtra("address");
                tvAddressEdit.setText(address.getName());
            }
        }
    }

    @Override
    protected AdvanceOrderPresenter createPresenter() {
        return new AdvanceOrderPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advance_order;
    }

    @Override
    protected void initData() {
        date = DateUtil.getDate();
        Intent intent = getIntent();
        // A missing extra is treated as type 1.
        type = intent.getIntExtra("type", 1);
        userId = intent.getStringExtra("userId");
        // Paired with the unregister in onDestroy; onEvent receives events only between the two.
        EventBus.getDefault().register(this);

        if (type == 1) {
            this.message = (SendTrainMessage) intent.getSerializableExtra("message");
            typeName = message.getTrainingCategory();
            tid = message.getTrainingId();
            Glide.with(this)
                    .load(message.getIcon())
                    .into(civType);
            tvType.setText(message.getTrainingCategory());
            tvPriceEdit.setText(message.getPrice());
            this.icon = message.getIcon();
            // The pay bar stays hidden here, so the commit click is not reachable for a new order.
            llBottom.setVisibility(View.GONE);
        } else if (type == 2) {
            orderMessage = (SendOrderMessage) intent.getSerializableExtra("message");
            tid = orderMessage.getTrainingId();
            tvType.setText(orderMessage.getTrainingCategory());
            // The price field shows a formatted total with currency and unit and is disabled, so
            // it is not re-read as a plain number in this mode.
            tvPriceEdit.setText("￥" + Double.parseDouble(orderMessage.getPrice()) * orderMessage.getNumber() + "/小时");
            tvPriceEdit.setEnabled(false);
            this.icon = orderMessage.getIcon();
            etRemark.setText(orderMessage.getRemark());
            Glide.with(this)
                    .load(orderMessage.getIcon())
                    .into(civType);
            // Date, remark and release are locked, leaving commit and the read-only map view as
            // the only actions.
            rlDate.setEnabled(false);
            etRemark.setEnabled(false);
            etRemark.setClickable(false);
            ibBack.setText("返回");
            tvRelease.setVisibility(View.GONE);
            tvAddressEdit.setText(orderMessage.getAddress());
            llBottom.setVisibility(View.VISIBLE);
            tvDateEdit.setText(orderMessage.getDate() + " " + orderMessage.getStartTime() + " - " + orderMessage.getEndTime());
        } else {
            // Reverse geocoding runs asynchronously and fills province, area and city on the
            // shared address. Until it answers, the release click falls back to the order's
            // values.
            GeocodeSearch geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                    // Only a 1000 code with a non-null formatted address updates the three fields;
                    // any other reply leaves them as they were.
                    if (rCode == 1000) {
                        if (result != null && result.getRegeocodeAddress() != null
                                && result.getRegeocodeAddress().getFormatAddress() != null) {
                            address.setProvince(result.getRegeocodeAddress().getProvince());
                            address.setArea(result.getRegeocodeAddress().getDistrict());
                            address.setCity(result.getRegeocodeAddress().getCity());
                        }
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                }
            });

            orderMessage = (SendOrderMessage) intent.getSerializableExtra("message");
            typeName = orderMessage.getTrainingCategory();
            tid = orderMessage.getTrainingId();
            // Lat and lon are parsed from the order's strings; a non-numeric value throws
            // NumberFormatException here.
            address.setLat(Double.parseDouble(orderMessage.getLat()));
            address.setLon(Double.parseDouble(orderMessage.getLon()));
            address.setAddress(orderMessage.getAddress());
            LatLonPoint latLonPoint = new LatLonPoint(Double.parseDouble(orderMessage.getLat()), Double.parseDouble(orderMessage.getLon()));
            geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(latLonPoint, 200f, "autonavi"));

            // Preloading start, end and date lets release work without reopening the dialog and
            // lets the wheels open on these times.
            start = orderMessage.getStartTime();
            end = orderMessage.getEndTime();
            date = orderMessage.getDate();

            Glide.with(this)
                    .load(orderMessage.getIcon())
                    .into(civType);
            tvType.setText(orderMessage.getTrainingCategory());
            tvPriceEdit.setText(orderMessage.getPrice());
            this.etRemark.setText(orderMessage.getRemark());
            tvAddressEdit.setText(orderMessage.getAddress());
            llBottom.setVisibility(View.GONE);
            this.icon = orderMessage.getIcon();
            tvDateEdit.setText(orderMessage.getDate() + " " + orderMessage.getStartTime() + " - " + orderMessage.getEndTime());
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getColor(R.color.F5F5F5));
        StatusBarUtil.setDarkMode(this);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(BEvent event) {
        // An event of type 110 opens the order list and closes this screen.
        if (event.getType() == 110) {
            startActivity(OrderActivity.class);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void resultSuccess(String msg) {

    }

    @Override
    public void resultOrder(String id) {
        // Built from the current form state rather than the incoming message, so the price is the
        // text as typed.
        SendOrderMessage orderMessage = new SendOrderMessage();
        orderMessage.setTrainingId(tid);
        orderMessage.setTrainingCategory(typeName);
        orderMessage.setPrice(tvPriceEdit.getText().toString());
        orderMessage.setLon("" + address.getLon());
        orderMessage.setLat("" + address.getLat());
        orderMessage.setCity(address.getCity());
        orderMessage.setArea(address.getArea());
        orderMessage.setAddress(address.getAddress());
        orderMessage.setEndTime(end);
        orderMessage.setIcon(this.icon);
        orderMessage.setRemark(etRemark.getText());
        orderMessage.setOrderId(id);
        orderMessage.setStartTime(start);
        orderMessage.setDate(date);

        // Hour count uses the same whole-hour rule as the release click, so the message and the
        // submitted order agree.
        int start = Integer.parseInt(this.start.substring(0, 2));
        int end = Integer.parseInt(this.end.substring(0, 2));

        orderMessage.setNumber(end - start);

        io.rong.imlib.model.Message myMessage = io.rong.imlib.model.Message.obtain(userId, Conversation.ConversationType.PRIVATE, orderMessage);
        // The sent message carries the extra "true".
        myMessage.setExtra("true");

        RongIM.getInstance().sendMessage(myMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                ToastUtil.showShortToast(AdvanceOrderActivity.this, "发送成功");

                RongContext.getInstance().getEventBus().post(message);
                finish();
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                ToastUtil.showShortToast(AdvanceOrderActivity.this, "发送失败");
            }
        });
    }

    @Override
    public void resultPay(String orderInfo) {
        // Order info is an Alipay order string when payType is 0 and a WeChat JSON object
        // otherwise.
        if (payType == 0) {
            payV2(orderInfo);
        } else {
            wxPay(orderInfo);
        }
    }

    public void payV2(final String orderInfo) {
        // PayTask.payV2 blocks while the payment runs, so it is called on a new thread, and its
        // result map is handed to mCountHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(AdvanceOrderActivity.this);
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

    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // Any status other than "9000" shows a failure toast, yet both outcomes open
                    // OrderActivity and close this screen.
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (!TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(App.getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    startActivity(OrderActivity.class);
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    public void wxPay(final String info) {
        PayReq request = new PayReq();
        try {
            // Fields are copied one by one; if a key is missing the JSONException is only printed,
            // and the request is still sent with the fields set before the failure.
            JSONObject jsonObject = new JSONObject(info);
            request.appId = jsonObject.getString("appid");
            request.partnerId = jsonObject.getString("partnerid");
            request.prepayId = jsonObject.getString("prepayid");
            request.packageValue = jsonObject.getString("package");
            request.nonceStr = jsonObject.getString("noncestr");
            request.timeStamp = jsonObject.getString("timestamp");
            request.sign = jsonObject.getString("sign");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        App.api.sendReq(request);
    }


    private int recLen = 0;

    @Override
    public void resultFaild(String msg) {
        ToastUtil.showShortToast(this, msg);
    }
}
