/*
 * Shows one club activity and lets the user act on it. initData asks for fine-location permission,
 * and each location fix adds lon/lat to the shared request map and asks the presenter for the
 * activity. The presenter's activeInfo callback stores the result in info and fills the header,
 * status, bottom bars and a WebView. Clicks then work from the loaded info: map, sign-up list,
 * dialer, sign-in code, an options bubble (share, cancel, edit, delete), QR scanning, or
 * registration and payment. Successful changes post a type-120 BEvent, which onEvent answers by
 * reloading with the same map.
 */
package com.cyrolio.Club.Activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.cyrolio.App;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.BaseContent;
import com.cyrolio.Club.Model.ActivitiesBean;
import com.cyrolio.Club.Presenter.ClubActivePresenter;
import com.cyrolio.Club.View.ClubActiveView;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Event.BEvent;
import com.cyrolio.MapActivity;
import com.cyrolio.Mine.Activity.SignCodeActivity;
import com.cyrolio.Pay.PayActivity;
import com.cyrolio.Practice.Activity.ScanningActivity;
import com.cyrolio.Practice.Activity.SignUpActivity;
import com.cyrolio.R;
import com.cyrolio.Utils.DateUtil;
import com.cyrolio.Utils.DeviceUtils;
import com.cyrolio.Utils.DialogUtil;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.service.LocationService;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.leaf.library.StatusBarUtil;
import com.luck.picture.lib.tools.ScreenUtils;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActiveDetailActivity extends BaseActivity<ClubActivePresenter> implements ClubActiveView {
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.cb_login)
    CheckBox cbLogin;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.bottom)
    ConstraintLayout bottom;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.btn_sign)
    Button btnSign;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.civ_logo)
    CircleTextImageView civLogo;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.web_info)
    WebView webInfo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_sign_end)
    TextView tvSignEnd;
    @BindView(R.id.tv_distence)
    TextView tvDistence;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_venues)
    TextView tvVenues;
    @BindView(R.id.tv_titles)
    TextView tvTitles;
    @BindView(R.id.tv_organize)
    TextView tvOrganize;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Request parameters for club_active_info: "id" from the launching intent, then "lon"/"lat"
     * from the location callback. The map is reused unchanged for every reload from signUp and
     * onEvent, so those reloads send the last known position.
     */
    private HashMap map;
    /**
     * Holds the options popup most recently built in viewClick, so the item lambdas can close it
     * through this field.
     */
    private BubbleDialog bubbleDialog;
    private TitleView titleView;
    @Override
    protected ClubActivePresenter createPresenter() {
        return new ClubActivePresenter(this);
    }

    /**
     * Stays null until activeInfo delivers data; viewClick returns early while it is null for
     * every button except the scan button.
     */
    private ActivitiesBean info;

    /**
     * Being static, this anonymous listener holds no reference to the activity, which is why its
     * toasts use the application context instead of this.
     */
    private static UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

            Toast.makeText(App.getContext(), "分享成功", Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            Toast.makeText(App.getContext(), "分享失败", Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

            Toast.makeText(App.getContext(), "取消分享", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_active_detail;
    }

    @Override
    protected void setStatusBar() {
        // Drawing the cover image under a transparent status bar is why setToolBar pushes the
        // title row down by the status bar height.
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void initData() {
        // Registration happens before any request, so refresh events can arrive as soon as the
        // screen exists; onDestroy unregisters.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        map = new HashMap();
        // The id is stored exactly as received, even if the extra is absent, and every later
        // detail request reuses it.
        String id = intent.getStringExtra("id");
        map.put("id", id);

        // The title view's more button, ib_title, is one of the ids bound to viewClick, where it
        // opens the options bubble.
        titleView = new TitleView(this);
        titleView.rl_title.setBackgroundResource(R.color.transparent);
        titleView.textView.setText("活动详情");
        titleView.imageButton.setImageResource(R.mipmap.icon_arrowhead_back_white);
        titleView.ib_title.setImageResource(R.mipmap.icon_more_white);
        titleView.textView.setTextColor(Color.WHITE);
        setToolBar();
        // Details are requested only from the location callback, so if this permission is refused
        // the screen shows a toast and never loads the activity.
        XXPermissions.with(this)
                // 申请单个权限
                .constantRequest()
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        LocationService.initLoc(callback);
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        ToastUtil.showShortToast(App.getContext(), "定位需获取位置权限");
                    }
                });


    }

    /**
     * Each reported position overwrites lon/lat and triggers another detail request, so the
     * distance text follows the latest fix.
     */
    private LocationService.Callback callback = new LocationService.Callback() {
        @Override
        public void getLocation(AMapLocation aMapLocation) {
            map.put("lon", aMapLocation.getLongitude());
            map.put("lat", aMapLocation.getLatitude());
            mPresenter.club_active_info(map);
        }
    };


    @OnClick({R.id.tv_distence, R.id.tv_number, R.id.tv_organize, R.id.btn_sign, R.id.ib_title, R.id.btn_commit, R.id.tv_commit})
    public void viewClick(View view) {
        // All branches except scanning read fields of info, so they wait until the details have
        // loaded.
        if (info == null && view.getId() != R.id.btn_commit) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_distence:
                Intent intent = new Intent(ActiveDetailActivity.this, MapActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("lon", info.getLon());
                intent.putExtra("lat", info.getLat());
                startActivity(intent);
                break;
            case R.id.tv_number:
                Intent intentNumber = new Intent(this, SignUpActivity.class);
                intentNumber.putExtra("id", info.getId());
                intentNumber.putExtra("type", 1);
                startActivity(intentNumber);
                break;
            case R.id.tv_organize:
                callPhone();
                break;

            // The sign-in code screen is keyed by the order number of this user's registration
            // taken from the loaded details.
            case R.id.btn_sign:
                Intent intentSign = new Intent(this, SignCodeActivity.class);
                intentSign.putExtra("orderNo", info.getOrderNo());
                intentSign.putExtra("type", 1);
                startActivity(intentSign);
                break;
            case R.id.ib_title:
                View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_team_info, null);
                TextView tv_share = contentView.findViewById(R.id.tv_share);
                TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
                TextView tv_edit = contentView.findViewById(R.id.tv_edit);
                TextView tv_del = contentView.findViewById(R.id.tv_del);
                tv_cancel.setVisibility(View.GONE);
                tv_edit.setVisibility(View.GONE);
                tv_del.setVisibility(View.GONE);
                // Role 0 sees only Share. Other roles may see Cancel when there are sign-ups,
                // status is "2" and difftime, taken between the current date and the start time,
                // is positive; Edit and Delete appear only with zero sign-ups. For example, 3
                // sign-ups and status "2" can show Cancel only, while 0 sign-ups show Edit and
                // Delete.
                if (info.getRole() != 0) {
                    long difftime = DateUtil.dateDiff(DateUtil.getDates(), info.getStartTime(), "yyyy-MM-dd HH:mm");
                    if (info.getSignupNumbers() > 0 && info.getStatus().equals("2") && difftime > 0) {
                        tv_cancel.setVisibility(View.VISIBLE);
                    }
                    if (info.getSignupNumbers() == 0) {
                        tv_edit.setVisibility(View.VISIBLE);
                        tv_del.setVisibility(View.VISIBLE);
                    }
                }

                tv_share.setOnClickListener(v -> {
                    share();
                    bubbleDialog.cancel();
                });
                tv_cancel.setOnClickListener(v -> {
                    select(2);
                    bubbleDialog.cancel();
                });
                tv_edit.setOnClickListener(v -> {
                    Intent intent1 = new Intent(this, ReleaseActiveActivity.class);
                    // Passes the whole loaded bean to the release screen, with operation "edit",
                    // so it opens pre-filled.
                    intent1.putExtra("data", info);
                    intent1.putExtra("type", 1);
                    intent1.putExtra("operation", "edit");
                    startActivity(intent1);
                    bubbleDialog.cancel();
                });
                tv_del.setOnClickListener(v -> {
                    select(1);
                    bubbleDialog.cancel();
                });
                // Styles the popup's pointer and background; autoPosition lets the bubble open
                // above or below the more button depending on free space.
                BubbleLayout bubbleLayout = new BubbleLayout(this);
                bubbleLayout.setLookPosition(2);
                bubbleLayout.setLookWidth(8);
                bubbleLayout.setLookLength(10);
                bubbleLayout.setBubbleColor(Color.parseColor("#FFF3F3F3"));
                // The dialog is rebuilt on every tap so it shows the content view configured above.
                bubbleDialog = new BubbleDialog(this);
                bubbleDialog.setClickedView(titleView.ib_title)
                        .autoPosition(Auto.UP_AND_DOWN)
                        .setBubbleLayout(bubbleLayout)
                        .addContentView(contentView);
                bubbleDialog.show();
                break;
            case R.id.btn_commit:
                // Scanning needs the camera; the scanner is started with request code 1, which
                // onActivityResult routes to ticket verification.
                XXPermissions.with(this)
                        // 申请单个权限
                        .constantRequest()
                        .permission(Manifest.permission.CAMERA)
                        .request(new OnPermission() {

                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                Intent intent = new Intent(mContext, ScanningActivity.class);
                                startActivityForResult(intent, 1);
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                ToastUtil.showShortToast(App.getContext(), "扫一扫需获取相机权限");
                            }
                        });


                break;
            // Only tv_commit reaches this branch, since every other bound id has its own case.
            // Registration needs the disclaimer box ticked and status "0". Paid activities (isFree
            // 0) open the pay screen with the price; free ones create the order directly with
            // payType 1. The local map shadows the field, so the detail request parameters stay
            // untouched.
            default:
                if (cbLogin.isChecked())
                    if (!info.getStatus().equals("0")) {
                        ToastUtil.showShortToast(this, "当前状态不能报名！");
                    } else {
                        if (info.getIsFree() == 0) {
                            Intent intentPay = new Intent(this, PayActivity.class);
                            intentPay.putExtra("type", 4);
                            intentPay.putExtra("id", info.getId());
                            intentPay.putExtra("amount", info.getPrice());
                            startActivity(intentPay);

                        } else {
                            HashMap map = new HashMap();
                            map.put("id", info.getId());
                            map.put("payType", 1);
                            mPresenter.club_active_order_create(map);
                        }
                    }
                else
                    ToastUtil.showShortToast(this, "报名前请同意免责条款！");
        }
    }

    /**
     * Type 1 asks to delete the activity and any other value asks to cancel it; the same
     * confirmation layout serves both, with only the verb and the presenter call changing.
     */
    public void select(int type) {
        String string;
        if (type == 1) {
            string = "删除";
        } else {
            string = "取消";
        }
        // The dialog is built here but shown only by bottomDialogShow at the end, after both
        // buttons have their listeners.
        View view = DialogUtil.showCenter(R.layout.dialog_del, mContext, true);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("确认" + string + "本次活动?");
        TextView btn_commit = view.findViewById(R.id.btn_commit);
        btn_commit.setText("确定");
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap map = new HashMap();
                map.put("id", info.getId());
                // The confirm handler still sees the type argument because it is effectively
                // final, so the choice made when the dialog opened decides which request is sent.
                if (type == 1) {
                    mPresenter.club_active_del(map);
                } else {
                    mPresenter.club_active_cancel(map);
                }
                DialogUtil.dialogDismiss();
            }
        });
        TextView btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.dialogDismiss();
            }
        });
        DialogUtil.bottomDialogShow();
    }

    private void share() {
        // Builds the mini-program share card. The same page with id, lat and lon goes both to the
        // constructor and to setPath, only in a different parameter order, and the thumbnail is
        // the activity icon.
        UMMin umMin = new UMMin("pages/my/club/activity/activityinfo?id=" + info.getId() + "&lat=" + info.getLat() + "&lon=" + info.getLon());
        umMin.setThumb(new UMImage(this, info.getIcon()));
        umMin.setTitle(info.getTitle());
        umMin.setPath("pages/my/club/activity/activityinfo?id=" + info.getId() + "&lon=" + info.getLon() + "&lat=" + info.getLat());
        umMin.setUserName("gh_placeholder");
        new ShareAction(this).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
    }

    /**
     * ACTION_DIAL only opens the dialer with the organizer's number filled in; the user still
     * places the call.
     */
    public void callPhone() {
        //用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.getLinkMobile()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Shows the server message, tells listening screens through a type-120 event to reload, then
     * closes, since after a delete, cancel or similar change this page is out of date.
     */
    @Override
    public void resultSuccess(String info) {
        ToastUtil.showShortToast(this, info);
        BEvent bEvent = new BEvent();
        bEvent.setType(120);
        EventBus.getDefault().post(bEvent);
        finish();
    }

    @Override
    public void resultFaild(String error) {
        ToastUtil.showShortToast(this, error);
    }

    @Override
    public void activeList(List<ActivitiesBean> data) {

    }

    /**
     * Copies the loaded activity into the views and remembers it in info for the click handlers.
     * Visibility changes only for some statuses; for others the bars keep their previous state.
     * Example: status "1" shows the sign bar and hides the bottom bar. Roles 2 and 3 then always
     * show the cancel bar and hide the bottom bar, so for status "5" with role 2 the cancel bar
     * ends up visible again.
     */
    @Override
    public void activeInfo(ActivitiesBean data) {
        this.info = data;
        Glide.with(this).load(data.getCover()).into(ivBg);
        Glide.with(this).load(data.getIcon()).into(civLogo);
        tvName.setText(data.getFullName());
        tvDate.setText(data.getStartTime() + " 至 " + data.getEndTime());
        tvSignEnd.setText(data.getSignupEndTime());
        // Distance is shown as returned, with "km" appended, so it depends on the lon/lat sent in
        // the request map.
        tvDistence.setText(data.getDistance() + "km");
        tvNumber.setText(data.getSignupNumbers() + "/" + data.getNumbers());
        tvTitles.setText(data.getTitle());
        tvOrganize.setText(data.getOrganizerNickname());
        tvPrice.setText(data.getPrice() + "/人");
        tvVenues.setText(data.getVenueName());
        String status = "";
        switch (data.getStatus()) {
            case "0":
                status = "正在报名";
                bottom.setVisibility(View.VISIBLE);
                break;
            case "1":
                status = "已报名";
                llSign.setVisibility(View.VISIBLE);
                bottom.setVisibility(View.GONE);

                break;
            case "2":
                status = "报名截止";
                break;
            case "3":
                status = "报名满员";
                break;
            case "4":
                status = "进行中";
                break;
            case "5":
                status = "已结束";
                bottom.setVisibility(View.GONE);
                llCancel.setVisibility(View.GONE);
                break;
            case "6":
                status = "已取消";
                bottom.setVisibility(View.GONE);
                llCancel.setVisibility(View.GONE);
                break;
        }
        if (data.getRole() == 2 || data.getRole() == 3) {
            llCancel.setVisibility(View.VISIBLE);
            bottom.setVisibility(View.GONE);
        }
        if (data.isSigned()) {
            btnSign.setText("已签到");
        }
        if (data.isSigned()) {
            btnSign.setText("已签到");
        }
        tvStatus.setText(status);
        // The web view is set to run scripts and fit the page to the screen width in a single
        // column, without zoom controls.
        WebSettings settings = webInfo.getSettings();
        //打开js脚本
        settings.setJavaScriptEnabled(true);
        //设置是否支持缩放功能
        settings.setSupportZoom(false);
        //隐藏缩放控件
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        //重新排列为单列显示
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //使用画面内容大小，无缩放
        settings.setLoadWithOverviewMode(true);
        //允许混合内容
        settings.setMixedContentMode(0);


        webInfo.setHorizontalScrollBarEnabled(false);//水平不显示
        webInfo.setVerticalScrollBarEnabled(true); //垂直显示

        webInfo.setWebChromeClient(new WebChromeClient());

        webInfo.setWebViewClient(new WebViewClient());

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // The rich-text description is a page addressed by appending the activity id to
        // RichTextUrl, so it reloads each time details arrive.
        webInfo.loadUrl(BaseContent.RichTextUrl + data.getId());

    }

    /**
     * After a sign-up message, details are fetched again with the same map so the status, bottom
     * bar and counts reflect the new registration.
     */
    @Override
    public void signUp(String data) {
        ToastUtil.showShortToast(this, data);
        mPresenter.club_active_info(map);
    }

    @Override
    public void scanResult(String data) {
        ToastUtil.showShortToast(this, data);
    }

    /**
     * Pushes the title row below the translucent status bar and fades the toolbar in as the
     * collapsing header nears full collapse. hei is the 44dp toolbar height in pixels.
     */
    private void setToolBar() {
        int statusBarHeight = DeviceUtils.getStatusBarHeight(this);
        ViewGroup.MarginLayoutParams ll = (ViewGroup.MarginLayoutParams) titleView.rl_title.getLayoutParams();
        ll.topMargin = statusBarHeight;
        titleView.rl_title.setLayoutParams(ll);
        int hei = ScreenUtils.dip2px(this, 44);
        toolbarLayout.setTitleEnabled(false);
        toolbarLayout.setExpandedTitleGravity(Gravity.CENTER);
        toolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);
        toolbarLayout.setExpandedTitleColor(Color.TRANSPARENT);
        toolbarLayout.setCollapsedTitleTextColor(Color.TRANSPARENT);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is reported as zero or negative while collapsing, so its absolute
                // value is the distance scrolled.
                i = Math.abs(i);

                // Example with a scroll range of 600 and hei 132: at 400 the bar stays
                // transparent; at 500 it turns dark with alpha (500-300)/300 ≈ 0.67; at 600 alpha
                // is 1.0. At exactly 468 neither branch runs and the colour is left as it was.
                // range/2 uses integer division.
                if (i < appBarLayout.getTotalScrollRange() - hei) {
                    toolbar.setBackgroundColor(Color.parseColor("#00000000"));
                } else if (i > appBarLayout.getTotalScrollRange() - hei) {
                    toolbar.setBackgroundColor(Color.parseColor("#FF191F39"));
                    float a = ((i - appBarLayout.getTotalScrollRange() / 2) * 1.0f / (appBarLayout.getTotalScrollRange() / 2));
                    toolbar.setAlpha(a);
                }
            }
        });
    }

    /**
     * Request code 1 is the QR scanner. result_type 1 carries the decoded text, whose baseUrl
     * prefix is removed so only the remaining code is sent for verification; result_type 2 means
     * decoding failed. Every other request code is handed to the share SDK so its callbacks fire.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (null != data) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    if (bundle.getInt("result_type") == 1) {
                        String result = bundle.getString("result_string");
                        String resultStr = result.replace(BaseContent.baseUrl, "");
                        mPresenter.club_active_verificate(resultStr);
                    } else if (bundle.getInt("result_type") == 2) {
                        Toast.makeText(ActiveDetailActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            default:
                UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Unregistering here pairs with the registration in initData, so no refresh events are
     * delivered to a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on a background thread; type 120 reloads the details with the stored map, and
     * other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(BEvent e) {
        switch (e.getType()) {
            case 120:
                mPresenter.club_active_info(map);
                break;

        }

    }
}
