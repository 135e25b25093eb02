/*
 * Shows one team training activity and lets the user sign up, pay, scan a check-in code, share, or
 * cancel and delete it if they organise it. initData reads the activity id into a shared request
 * map and starts location; each location fix adds the coordinates to that map and asks the
 * presenter for details. The presenter answers through teamInfo, which fills the views, stores the
 * TeamList that most click branches need, and restarts the countdown. Bus events of type 116 and
 * reFresh re-run the same request, and the Alipay result returns to the main thread through a
 * Handler.
 */
package com.cyrolio.Practice.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.cyrolio.App;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.BaseContent;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.Event.BEvent;
import com.cyrolio.HomePage.Activity.GoodsWebActivity;
import com.cyrolio.MapActivity;
import com.cyrolio.Mine.Activity.OrderActivity;
import com.cyrolio.Mine.Activity.ReleaseTeamActivity;
import com.cyrolio.Mine.Activity.SignCodeActivity;
import com.cyrolio.Mine.Model.TeamList;
import com.cyrolio.Pay.PayActivity;
import com.cyrolio.PayResult;
import com.cyrolio.Practice.Presenter.TeamInfoPresenter;
import com.cyrolio.Practice.View.TeamInfoView;
import com.cyrolio.R;
import com.cyrolio.Utils.DateUtil;
import com.cyrolio.Utils.DialogUtil;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.service.LocationService;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.leaf.library.StatusBarUtil;
import com.luck.picture.lib.tools.ScreenUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.xujiaji.happybubble.Auto;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

import io.rong.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements TeamInfoView, so the presenter from createPresenter calls back into teamInfo,
 * resultSuccess, resultFaild, payType and barcode_verificate.
 */
public class TeamInfoActivity extends BaseActivity<TeamInfoPresenter> implements TeamInfoView {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.ib_more)
    ImageButton ibMore;
    @BindView(R.id.civ_logo)
    CircleTextImageView civLogo;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_organize)
    TextView tvOrganize;
    @BindView(R.id.tv_venues)
    TextView tvVenues;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_instructions)
    TextView tvInstructions;
    @BindView(R.id.tv_distence)
    TextView tvDistence;
    @BindView(R.id.btn_sign)
    Button btnSign;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_run)
    TextView tvRun;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.bottom)
    ConstraintLayout bottom;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.cb_login)
    CheckBox cbLogin;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;

    /**
     * Keeps the last "more" popup so it can be dismissed before a new one replaces it, and so the
     * row listeners can close it.
     */
    private BubbleDialog bubbleDialog;
    private static final int SDK_PAY_FLAG = 1;
    private CountDownTimer countDownTimer;
    private String id;
    /**
     * Request parameters for team_info. It starts with only "id" and gains "lat" and "lon" from
     * the first location fix, so later refreshes send the last known position.
     */
    private HashMap map;
    private long second;
    private int type;
    private String mobile;
    private int payType = 0;


    /**
     * Null until the first teamInfo call; click branches that read it return early while it is
     * still null.
     */
    private TeamList team;
    /**
     * Each fix overwrites the coordinates in the shared map and re-requests the details, so
     * several fixes cause several fetches.
     */
    private LocationService.Callback callback = new LocationService.Callback() {
        @Override
        public void getLocation(AMapLocation aMapLocation) {
            map.put("lat", aMapLocation.getLatitude());
            map.put("lon", aMapLocation.getLongitude());
            mPresenter.team_info(map);
        }
    };

    /**
     * Re-sends the current map, with coordinates only if a location fix has already arrived.
     */
    @Override
    protected void reFresh() {
        mPresenter.team_info(map);
    }

    /**
     * Bound views with no case of their own fall through to default, which runs the sign-up flow.
     */
    @OnClick({2131296649, 2131296643, 2131297685, 2131296415, 2131297646, 2131297580, 2131296427, 2131297658,
            2131297537, 2131297565})
    public void viewClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_more:
                View bubbleView = LayoutInflater.from(this).inflate(R.layout.dialog_team_info, null);
                TextView tvShare = bubbleView.findViewById(R.id.tv_share);
                TextView tvCancel = bubbleView.findViewById(R.id.tv_cancel);
                TextView tvEdit = bubbleView.findViewById(R.id.tv_edit);
                TextView tvDel = bubbleView.findViewById(R.id.tv_del);
                tvCancel.setVisibility(View.GONE);
                tvEdit.setVisibility(View.GONE);
                tvDel.setVisibility(View.GONE);
                // The popup is not shown at all before the details have loaded, since the option
                // rules below need the role, status and counts.
                if (team == null) break;
                // Role 0 only gets Share. Other roles get Cancel when people have signed up, the
                // status is "2" and the date difference to the start time is positive. They get
                // Edit and Delete only while nobody has signed up.
                if (team.getRole() != 0) {
                    long s = DateUtil.dateDiff(DateUtil.getDates(), team.getStartTime(), "yyyy-MM-dd HH:mm");
                    if (team.getSignupNumbers() > 0 && team.getStatus().equals("2") && s > 0)
                        tvCancel.setVisibility(View.VISIBLE);
                    if (team.getSignupNumbers() == 0) {
                        tvEdit.setVisibility(View.VISIBLE);
                        tvDel.setVisibility(View.VISIBLE);
                    }
                }
                // These listeners call bubbleDialog.cancel() only on a later tap, after the field
                // below has been set to the new dialog.
                tvShare.setOnClickListener(v -> {
                    share();
                    bubbleDialog.cancel();
                });
                tvCancel.setOnClickListener(v -> {
                    select(2);
                    bubbleDialog.cancel();
                });
                tvEdit.setOnClickListener(v -> {
                    Intent intent1 = new Intent(TeamInfoActivity.this, ReleaseTeamActivity.class);
                    intent1.putExtra("data", team);
                    intent1.putExtra("type", team.getType());
                    intent1.putExtra("operation", "edit");
                    startActivity(intent1);
                    bubbleDialog.cancel();
                });
                tvDel.setOnClickListener(v -> {
                    select(1);
                    bubbleDialog.cancel();
                });
                BubbleLayout bubbleLayout = new BubbleLayout(this);
                bubbleLayout.setLookPosition(2);
                bubbleLayout.setLookWidth(8);
                bubbleLayout.setLookLength(10);
                bubbleLayout.setBubbleColor(Color.parseColor("#FFF3F3F3"));
                // The dialog is built again on each press so it shows the current entries.
                if (bubbleDialog != null) {
                    bubbleDialog.dismiss();
                }
                bubbleDialog = new BubbleDialog(this);
                bubbleDialog.setClickedView(ibMore)
                        .autoPosition(Auto.UP_AND_DOWN)
                        .setBubbleLayout(bubbleLayout)
                        .addContentView(bubbleView);
                bubbleDialog.show();
                break;
            case R.id.tv_organize:
                callPhone();
                break;
            case R.id.tv_number:
                intent = new Intent(this, SignUpActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            // Opens the map with mode 1 and the venue coordinates from the loaded team.
            case R.id.tv_distence:
                if (team == null) break;
                intent = new Intent(this, MapActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("lon", team.getLon());
                intent.putExtra("lat", team.getLat());
                startActivity(intent);
                break;
            // The scanner only starts once the camera permission is granted, and request code 1
            // sends its answer to the scan branch of onActivityResult.
            case R.id.btn_commit:
                XXPermissions.with(this)
                        .constantRequest()
                        .permission(Manifest.permission.CAMERA)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                Intent intent = new Intent(TeamInfoActivity.this, ScanningActivity.class);
                                startActivityForResult(intent, 1);
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                ToastUtil.showShortToast(App.getContext(), "扫码需获取相机权限");

                            }
                        });
                break;
            case R.id.tv_agreement:
                intent = new Intent(this, GoodsWebActivity.class);
                intent.putExtra("url", BaseContent.mztk);
                intent.putExtra("title", "免责条款");
                startActivity(intent);
                break;
            // Opens the check-in code screen for the order number held by the loaded team.
            case R.id.btn_sign:
                if (team == null) break;
                intent = new Intent(this, SignCodeActivity.class);
                intent.putExtra("orderNo", team.getOrderNo());
                startActivity(intent);
                break;
            // Sign-up needs the terms box ticked and status "0". A ticked box with any other
            // status shows a toast and stops.
            default:
                if (team == null) break;
                if (cbLogin.isChecked()) {
                    if (!team.getStatus().equals("0")) {
                        ToastUtil.showShortToast(TeamInfoActivity.this, "当前状态不能报名！");
                        return;
                    }
                    // Free activities (isFree() == 1) create the order at once with payType 1. Any
                    // other value goes to PayActivity with type 0 and the price as the amount.
                    if (team.isFree() == 1) {
                        HashMap map = new HashMap();
                        map.put("payType", 1);
                        map.put("id", id);
                        mPresenter.team_order_create(map);
                    } else {
                        intent = new Intent(this, PayActivity.class);
                        intent.putExtra("type", 0);
                        intent.putExtra("id", id);
                        intent.putExtra("amount", team.getPrice());
                        startActivity(intent);
                    }
                } else {
                    ToastUtil.showShortToast(TeamInfoActivity.this, "报名前请同意免责条款！");
                }
                break;
        }
    }

    /**
     * Static and built on App.getContext(), so it keeps no reference to the activity and only
     * shows a toast for each share outcome.
     */
    private static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(App.getContext(), "分享成功", Toast.LENGTH_LONG).show();

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(App.getContext(), "分享失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(App.getContext(), "取消分享", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Shares a WeChat mini-program card whose path carries the team id and coordinates. It reads
     * team without a null check, so it relies on the caller in viewClick having checked it.
     */
    private void share() {
        UMMin umMin = new UMMin("pages/teamtraining/teamtrainingdetails/teamtrainingdetails?id=" + team.getId() + "&lat=" + team.getLat() + "&lon=" + team.getLon());
        umMin.setThumb(new UMImage(this, team.getIcon()));
        umMin.setTitle(team.getTitle());
        umMin.setDescription(team.getExplanation());
        umMin.setPath("pages/teamtraining/teamtrainingdetails/teamtrainingdetails?id=" + team.getId() + "&lon=" + team.getLon() + "&lat=" + team.getLat());
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");
        new ShareAction(this)
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Argument 1 asks to confirm a delete, and any other value asks to confirm a cancel. The same
     * value later picks team_training_delete or train_active_cancel.
     */
    public void select(int cancel) {
        String s = cancel == 1 ? "删除" : "取消";
        View dialogView = DialogUtil.showCenter(R.layout.dialog_del, mContext, true);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_title);
        tvTitle.setText("确认" + s + "本次活动?");
        TextView btnCommit = (TextView) dialogView.findViewById(R.id.btn_commit);
        btnCommit.setText("确定");
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap map = new HashMap();
                map.put("id", id);
                // A new map holding only "id" is used here, so the shared request map keeps its
                // coordinates.
                if (cancel == 1) mPresenter.team_training_delete(map);
                else mPresenter.train_active_cancel(map);
                DialogUtil.dialogDismiss();
            }
        });
        TextView btnCancel = dialogView.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dialogDismiss();
            }
        });
        // Called after the title and listeners are set on the view that showCenter returned, so
        // the dialog opens already set up.
        DialogUtil.bottomDialogShow();

    }

    /**
     * ACTION_DIAL only fills the dialer with the organiser's number from teamInfo, so no call
     * permission is needed.
     */
    public void callPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + mobile));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_info;
    }

    @Override
    protected TeamInfoPresenter createPresenter() {
        return new TeamInfoPresenter(this);
    }

    /**
     * The toolbar turns opaque only once the app bar has scrolled to within 44dp of its full
     * range. With a 300px range and 44dp equal to 132px, offsets below 168 stay transparent and
     * offsets above 168 get the dark colour and an alpha.
     */
    private void setToolBar(int height) {
        int hei = ScreenUtils.dip2px(this, 44);
        toolbarLayout.setTitleEnabled(false);
        toolbarLayout.setExpandedTitleGravity(Gravity.CENTER);
        toolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);
        toolbarLayout.setExpandedTitleColor(Color.TRANSPARENT);
        toolbarLayout.setCollapsedTitleTextColor(Color.TRANSPARENT);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is zero or negative while collapsing, so it is made positive before
                // being compared with the scroll range.
                int i = Math.abs(verticalOffset);
                float alpha;
                // An offset exactly equal to range minus 44dp matches neither branch, so the
                // toolbar keeps its current colour.
                if (i < appBarLayout.getTotalScrollRange() - hei) {
                    // 完全展开
                    toolbar.setBackgroundColor(Color.parseColor("#00000000"));
                } else if (i > appBarLayout.getTotalScrollRange() - hei) {
                    //完全收缩
                    toolbar.setBackgroundColor(Color.parseColor("#FF191F39"));
                    alpha = (float) (i - appBarLayout.getTotalScrollRange() / 2) * 1.0f / (appBarLayout.getTotalScrollRange() / 2);
                    //透明度
                    toolbar.setAlpha(alpha);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The title row is pushed down by the status bar height because setStatusBar makes the
        // window draw under a transparent status bar.
        int statusBarHeight = getStatusBarHeight(this);
        setToolBar(statusBarHeight);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rlTitle.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        rlTitle.setLayoutParams(layoutParams);
        // Registered here and unregistered in onDestroy, so type 110 and 116 events reach onEvent
        // only while the activity exists.
        EventBus.getDefault().register(this);
        id = getIntent().getStringExtra("id");
        map = new HashMap();
        map.put("id", id);
        // Location starts last, because its callback writes into map, which must already exist.
        LocationService.initLoc(this.callback);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            default:
                // Codes other than 1 are passed to the share SDK so it can finish its own share
                // flow.
                UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
                break;
            case 1:
                if (data == null) return;
                //处理扫描结果
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // result_type: 1 成功, 2 失败
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    // replace removes every copy of the base URL, not just a leading one. A scan
                    // of baseUrl + "abc" becomes "abc" before verification.
                    result = result.replace(BaseContent.baseUrl, "");
                    mPresenter.barcode_verificate(result);
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(TeamInfoActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setTransparentForWindow(this);
    }

    /**
     * 获取状态栏高度
     *
     * @param context context
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // 获得状态栏高度
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the system dimension is missing, the identifier is 0 and getDimensionPixelSize throws
        // Resources.NotFoundException.
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * Posts type 116 before finishing, so every registered subscriber re-fetches team details, as
     * onEvent does here.
     */
    @Override
    public void resultSuccess(String msg) {
        ToastUtil.showShortToast(this, msg);
        BEvent event = new BEvent();
        event.setType(116);
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void resultFaild(String msg) {
        ToastUtil.showShortToast(this, msg);
    }

    /**
     * Runs on each details response, so every field, the status label and the timer are rebuilt
     * from the latest TeamList.
     */
    @Override
    public void teamInfo(TeamList team) {
        this.team = team;
        this.mobile = team.getLinkMobile();
        Glide.with(this)
                .load(team.getIcon())
                .into(civLogo);
        tvDate.setText(team.getStartTime() + " - " + team.getEndTime());
        tvPrice.setText(Html.fromHtml("<font color='#666666'>费用:</font><font color='#FF5D5D'>"
                + team.getPrice() + "/人</font>"), null);
        tvOrganize.setText(team.getOrganizerNickname());
        tvVenues.setText(team.getVenueName());
        tvNumber.setText(team.getSignupNumbers() + "/" + team.getNumbers());
        tvType.setText(team.getTrainingCategory());
        tvInstructions.setText(team.getExplanation());
        tvContent.setText(team.getIntroduction());
        tvDistence.setText(team.getDistance() + "km");
        String s = "";
        second = team.getTimeRemaining();
        // The old timer is cancelled first so that only one countdown writes to tvRun after a
        // refresh.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // timeRemaining is in seconds and is scaled to milliseconds with one tick per second. 90
        // seconds gives a 90000 ms timer whose ticks count down to 0, and zero or negative values
        // jump straight to onFinish.
        countDownTimer = new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long l) {
                tvRun.setText("截止报名:" + DateUtil.secondToTime(l / 1000));
            }

            @Override
            public void onFinish() {
                tvRun.setText("已开始");
            }
        };

        // Only "0" and "1" change the bottom bars. Other codes only set the label, and an unknown
        // code leaves the label empty.
        switch (team.getStatus()) {
            case "0":
                bottom.setVisibility(View.VISIBLE);
                s = "正在报名";
                break;
            case "1":
                llSign.setVisibility(View.VISIBLE);
                bottom.setVisibility(View.GONE);
                s = "已报名";
                break;
            case "2":
                s = "报名截止";
                break;
            case "3":
                s = "报名满员";
                break;
            case "4":
                s = "进行中";
                break;
            case "5":
                s = "已结束";
                break;
            case "6":
                s = "已取消";
                break;
        }
        // Runs after the status switch, so for roles 2 and 3 the cancel row replaces the sign-up
        // bar even when the status is "0".
        if (team.getRole() == 2 || team.getRole() == 3) {
            llCancel.setVisibility(View.VISIBLE);
            bottom.setVisibility(View.GONE);
        }
        if (team.isSigned()) btnSign.setText("已签到");
        tvStatus.setText(s);
        // Started only after the labels are set, so the first tick overwrites tvRun on a screen
        // that is already filled in.
        countDownTimer.start();
    }

    /**
     * Shows the message and then reloads the details so the status and buttons match the new
     * order.
     */
    @Override
    public void payType(String payType) {
        ToastUtil.showShortToast(this, payType);
        mPresenter.team_info(map);
    }

    /**
     * Any verification reply is shown, and the screen is closed.
     */
    @Override
    public void barcode_verificate(String result) {
        ToastUtil.showShortToast(this, result);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the ticks, which would otherwise keep calling setText on the views of a destroyed
        // activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    /**
     * Type 110 leaves for the order list, type 116 reloads the details, and other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(BEvent event) {
        switch (event.getType()) {
            case 110:
                startActivity(OrderActivity.class);
                finish();
                break;
            case 116:
                mPresenter.team_info(map);
                break;
        }
    }

    /**
     * Created while the activity is built on the main thread, so it takes payV2's worker-thread
     * result back to the UI thread.
     */
    private Handler mCountHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) message.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    } else {
                        //该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(App.getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    // Both outcomes open the order list and close this screen, because the final
                    // payment state comes from the server, as the comments above say.
                    startActivity(OrderActivity.class);
                    finish();
                }
                break;
            }
        }
    };

    /**
     * PayTask.payV2 blocks until the payment flow returns, so it runs on a new thread and hands
     * its result map to mCountHandler as an SDK_PAY_FLAG message.
     */
    public void payV2(String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(TeamInfoActivity.this);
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
     * Copies the server's JSON order fields into a WeChat PayReq and passes it to App.api.sendReq.
     */
    public void wxPay(String orderInfo) {
        //微信支付
        PayReq request = new PayReq();
        try {
            JSONObject object = new JSONObject(orderInfo);
            request.appId = object.getString("appid");
            request.partnerId = object.getString("partnerid");
            request.prepayId = object.getString("prepayid");
            request.packageValue = object.getString("package");
            request.nonceStr = object.getString("noncestr");
            request.timeStamp = object.getString("timestamp");
            request.sign = object.getString("sign");
        } catch (JSONException e) {
            // Only the stack trace is printed, and the request is still sent with whatever fields
            // were set before the parse error.
            e.printStackTrace();
        }
        App.api.sendReq(request);
    }
}
