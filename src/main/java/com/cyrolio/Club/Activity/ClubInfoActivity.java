/*
 * Shows one club's detail page and routes the user from it to the club's other screens. initData
 * reads the club id from the launching intent and asks ClubPresenter for details. The clubInfo
 * callback stores the result in info, fills the four lists and shows or hides each drawer entry
 * and bottom button by the flags in that result. Clicks then open other screens or send join, exit
 * and venue requests. Member entry is a chain: the venue list is loaded, a venue is picked, a QR
 * scan runs for request code 1, and the scanned code is verified against the picked venue. Any
 * BEvent, and each resultSuccess call, fetches the details again.
 */
package com.cyrolio.Club.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cyrolio.Adapter.NoScollGridManage;
import com.cyrolio.Adapter.NoScollLinearManager;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.BaseContent;
import com.cyrolio.Club.Adapter.ClubActiveAdapter;
import com.cyrolio.Club.Adapter.ClubMemberAdapter;
import com.cyrolio.Club.Adapter.ClubPhotoAdapter;
import com.cyrolio.Club.Adapter.ClubTeamAdapter;
import com.cyrolio.Club.Model.ActivitiesBean;
import com.cyrolio.Club.Model.ClubInfo;
import com.cyrolio.Club.Model.ClubList;
import com.cyrolio.Club.Model.ClubVenues;
import com.cyrolio.Club.Presenter.ClubPresenter;
import com.cyrolio.Club.View.ClubView;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.Event.BEvent;
import com.cyrolio.Mine.Activity.HistoryRecordsActivity;
import com.cyrolio.Mine.Adapter.ChooseVenuesAdapter;
import com.cyrolio.Practice.Activity.ScanningActivity;
import com.cyrolio.Practice.Activity.TeamInfoActivity;
import com.cyrolio.R;
import com.cyrolio.Share.ShareHelper;
import com.cyrolio.Utils.DeviceUtils;
import com.cyrolio.Utils.DialogUtil;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.Venues.Activity.ApplyVenuesActivity;
import com.cyrolio.Venues.Activity.PhotoInfoActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.leaf.library.StatusBarUtil;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;
import com.umeng.socialize.UMShareAPI;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the ClubView for its presenter; only resultSuccess, resultFaild, clubInfo and
 * clubList_venues do work here, and the other callbacks are left empty.
 */
public class ClubInfoActivity extends BaseActivity<ClubPresenter> implements ClubView {

    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_venues)
    TextView tvVenues;
    @BindView(R.id.tv_notifacation)
    TextView tvNotifacation;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_records)
    TextView tvRecords;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_active)
    TextView tvActive;
    @BindView(R.id.tv_gif)
    TextView tvGif;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.civ_logos)
    CircleTextImageView civLogos;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.rv_active)
    RecyclerView rvActive;
    @BindView(R.id.active_more)
    TextView activeMore;
    @BindView(R.id.rv_member)
    RecyclerView rvMember;
    @BindView(R.id.member_more)
    TextView memberMore;
    @BindView(R.id.rv_team)
    RecyclerView rvTeam;
    @BindView(R.id.team_more)
    TextView teamMore;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.photo_more)
    TextView photoMore;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.btn_apply)
    Button btnApply;
    @BindView(R.id.btn_member_in)
    Button btnMemberIn;
    @BindView(R.id.btn_service)
    Button btnService;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;


    /**
     * Club id taken from the launching intent's "id" extra; it is sent as "id" to most of the
     * screens this page opens.
     */
    private String id;
    private ClubActiveAdapter activeAdapter;
    private ClubMemberAdapter memberAdapter;
    private ClubTeamAdapter teamAdapter;
    private ClubPhotoAdapter photoAdapter;
    /**
     * Latest details from clubInfo; null until the first response arrives, while start, toService,
     * post and several click branches read it directly.
     */
    private ClubInfo info;
    /**
     * Venue picked in clubList_venues just before the scan starts; onActivityResult sends it with
     * the scanned code.
     */
    private String venueId;
    /**
     * Request map {"id": id}, built once in initData and reused by every details refresh (onEvent
     * and resultSuccess).
     */
    private HashMap map;
    private List<ActivitiesBean> list;

    @OnClick({R.id.active_more, R.id.btn_apply, R.id.btn_member_in, R.id.tv_exit, R.id.tv_gif, R.id.btn_service, R.id.ib_back, R.id.tv_more, R.id.member_more, R.id.tv_member, R.id.tv_notifacation, R.id.tv_active, R.id.tv_photo, R.id.tv_records, R.id.tv_amount, R.id.tv_setting, R.id.tv_venues, R.id.photo_more, R.id.team_more, R.id.tv_share})
    public void viewClick(View view) {
        // Drawer entries call close() after acting; the buttons and "more" links on the page
        // itself leave the drawer as it is.
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_share:
                // Sharing needs the club name, intro and logo, so nothing happens before the
                // details have loaded.
                if (info == null) {
                    break;
                }
                ShareHelper.Share(this, info.getFullName(),
                        info.getIntroduce(),
                        BaseContent.teamUrl, info.getLogo());
                close();
                break;
            case R.id.tv_more:
                drawerLayout.openDrawer(Gravity.END);
                break;
            // Only closes the drawer; no screen is opened for this entry.
            case R.id.tv_member:

                close();
                break;
            case R.id.tv_venues:
                start(ClubVenuesActivity.class);
                close();
                break;
            case R.id.tv_notifacation:
                start(ClubNoticeActivity.class);
                close();
                break;
            case R.id.tv_exit:
                // post(2) sends the exit request and post(1) sends the join request, both keyed by
                // info's id.
                post(2);
                close();
                break;
            case R.id.tv_records:
                Intent intent1 = new Intent(mContext, HistoryRecordsActivity.class);
                intent1.putExtra("id", id);
                startActivity(intent1);
                close();
                break;
            case R.id.tv_photo:
                start(ClubPhotoActivity.class);
                close();
                break;
            case R.id.tv_amount:
                Intent intent3 = new Intent(mContext, ClubAmountActivity.class);
                // Unlike most branches, this one sends the id from the loaded details rather than
                // the intent's id, with type 1.
                intent3.putExtra("id", info.getId());
                intent3.putExtra("type", 1);
                startActivity(intent3);
                close();
                break;
            case R.id.tv_setting:
                Intent intent2 = new Intent(mContext, ClubSettingActivity.class);
                intent2.putExtra("info", info);
                startActivity(intent2);
                close();
                break;
            case R.id.active_more:
                start(ClubActiveActivity.class);
                break;
            case R.id.tv_active:
                start(ReleaseActiveActivity.class);
                close();
                break;
            case R.id.btn_service:
                toService(1);
                close();
                break;
            case R.id.tv_gif:
                toService(0);
                close();
                break;
            case R.id.member_more:
                start(ClubMemberActivity.class);
                break;
            case R.id.btn_apply:
                post(1);
                break;
            case R.id.team_more:
                Intent intent = new Intent(mContext, ClubTeamActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;

            case R.id.btn_member_in:
                // With at least one venue, entry begins by loading the venue list (answered in
                // clubList_venues); with none, the user is sent to apply for a venue.
                if (info.getVenueNum() > 0) {

                    // This local map shadows the shared field, so the details request map stays
                    // unchanged; lon and lat are sent as 0 and at most 30 venues are requested.
                    HashMap map = new HashMap();
                    map.put("id", id);
                    map.put("lon", 0);
                    map.put("lat", 0);
                    map.put("size", 30);
                    mPresenter.venue_list(map);
                } else {
                    Intent intents = new Intent(this, ApplyVenuesActivity.class);
                    intents.putExtra("id", id);
                    startActivity(intents);
                }
                break;
            case R.id.photo_more:
                Intent intents = new Intent(mContext, ClubPhotoActivity.class);
                intents.putExtra("id", id);
                intents.putExtra("roll", 1);
                startActivity(intents);
                break;
        }
    }

    /**
     * type is 1 for the bottom service button and 0 for the drawer entry; hasGift is read from
     * info, so details must already be loaded.
     */
    private void toService(int type) {
        Intent intent;
        intent = new Intent(mContext, ClubServiceActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("hasGift", info.isHasAddService());
        startActivity(intent);
    }

    /**
     * Builds a one-key request from info's id; a type other than 1 or 2 sends nothing.
     */
    private void post(int type) {
        HashMap map = new HashMap();
        map.put("id", info.getId());
        switch (type) {
            case 1:
                mPresenter.club_join(map);
                break;
            case 2:
                mPresenter.club_exit(map);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the bus drops its reference to this finished
        // activity.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Any BEvent re-requests the details with the shared map, so the page refreshes after changes
     * made on other screens.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(BEvent event) {
        mPresenter.club_details(map);

    }

    /**
     * Closes every open drawer; it uses drawerLayout, which initData finds by id.
     */
    private void close() {
        drawerLayout.closeDrawers();
    }

    /**
     * Opens screen t with the club id plus two flags from info ("has" and "isAdminOrCreator"), so
     * it needs details to be loaded.
     */
    private void start(Class t) {
        Intent intent = new Intent(mContext, t);
        intent.putExtra("id", id);
        intent.putExtra("has", info.isHasEntryVenue());
        intent.putExtra("isAdminOrCreator", info.isAdminOrCreator());
        startActivity(intent);
    }

    @Override
    protected ClubPresenter createPresenter() {
        return new ClubPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_club_info;
    }

    /**
     * Not bound by ButterKnife; it is looked up in initData, and the more button and close()
     * depend on that having run.
     */
    private DrawerLayout drawerLayout;

    @Override
    protected void initData() {
        // Registered before the first request so that a BEvent arriving during loading still
        // triggers a refresh.
        EventBus.getDefault().register(this);
        id = getIntent().getStringExtra("id");
        // Lets the window draw behind the system bars, together with the transparent status bar
        // set in setStatusBar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Adapters are created before the details request, so clubInfo always has lists to fill.
        initRecycler();
        map = new HashMap();
        map.put("id", id);
        mPresenter.club_details(map);

        // Found after the request has been sent; clicks that use the drawer need this assignment
        // to have run.
        drawerLayout = findViewById(R.id.drawerLayout);
        setToolBar();
    }


    private void setToolBar() {
        // The window draws under the status bar, so the title row is pushed down by the status
        // bar's height to stay visible.
        int statusBarHeight = DeviceUtils.getStatusBarHeight(this);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rlTitle.getLayoutParams();
        params.topMargin = statusBarHeight;
        rlTitle.setLayoutParams(params);

        // Toolbar height, 44dp in pixels, used as the band at the end of the collapse in which the
        // toolbar fades in.
        int hei = ScreenUtils.dip2px(this, 44);
        toolbarLayout.setTitleEnabled(false);
        toolbarLayout.setExpandedTitleGravity(Gravity.CENTER);
        toolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);

        // 展开时标题文字颜色
        toolbarLayout.setExpandedTitleColor(0);
        // 折叠后标题文字颜色
        toolbarLayout.setCollapsedTitleTextColor(0);

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when expanded and negative while collapsing; curr is how far
                // the bar has collapsed, 0 up to getTotalScrollRange().
                int curr = Math.abs(verticalOffset);

                // Example with a scroll range of 600 and hei of 132 (44dp at density 3): the
                // threshold is 468, so curr 300 gives a transparent toolbar. Alpha is not changed
                // in this branch and keeps its last value. At exactly 468 neither branch runs.
                if (curr < appBarLayout.getTotalScrollRange() - hei) {
                    toolbar.setBackgroundColor(Color.parseColor("#00000000"));
                } else if (curr > appBarLayout.getTotalScrollRange() - hei) {


                    toolbar.setBackgroundColor(Color.parseColor("#ffffff"));
                    // Alpha is measured from the halfway point: with range 600, curr 500 gives
                    // (500 - 300) / 300 ≈ 0.67, and curr 600 gives 1.0. The range is halved with
                    // integer division.
                    float a = ((curr - appBarLayout.getTotalScrollRange() / 2) * 1.0f
                            / (appBarLayout.getTotalScrollRange() / 2));

                    toolbar.setAlpha(a);
                }
            }
        });
    }


    @Override
    protected void setStatusBar() {
        // Makes the status bar transparent with dark icons, which is why setToolBar adds the top
        // margin.
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setDarkMode(this);
    }

    private void initRecycler() {
        // Each adapter starts empty and is filled by setList in clubInfo; a child click opens the
        // detail screen for the item at that position.
        activeAdapter = new ClubActiveAdapter(new ArrayList<>());
        rvActive.setAdapter(activeAdapter);
        rvActive.setNestedScrollingEnabled(false);
        rvActive.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvActive.setItemAnimator(null);
        activeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, ActiveDetailActivity.class);
            intent.putExtra("id", activeAdapter.getData().get(position).getId());
            startActivity(intent);
        });

        memberAdapter = new ClubMemberAdapter(new ArrayList<>());
        rvMember.setAdapter(memberAdapter);
        rvMember.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvMember.setItemAnimator(null);
        rvMember.setNestedScrollingEnabled(false);
        // Member items react to nothing; the listener is set but left empty.
        memberAdapter.setOnItemChildClickListener((adapter, view, position) -> {
        });


        teamAdapter = new ClubTeamAdapter(new ArrayList<>());
        rvTeam.setAdapter(teamAdapter);
        rvTeam.setLayoutManager(new NoScollLinearManager(mContext));
        rvTeam.setItemAnimator(null);
        rvTeam.setNestedScrollingEnabled(false);
        teamAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, TeamInfoActivity.class);
            intent.putExtra("id", teamAdapter.getData().get(position).getId());
            intent.putExtra("type", 3);
            startActivity(intent);
        });

        photoAdapter = new ClubPhotoAdapter(new ArrayList<>());
        rvPhoto.setAdapter(photoAdapter);
        NoScollGridManage manage = new NoScollGridManage(mContext, 3);
        rvPhoto.setNestedScrollingEnabled(false);
        rvPhoto.setLayoutManager(manage);
        // Photos are laid out in three columns with a 5dp gap between them.
        rvPhoto.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(mContext, 5), false));
        rvPhoto.setItemAnimator(null);
        photoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, PhotoInfoActivity.class);
            intent.putExtra("id", photoAdapter.getData().get(position).getId());
            startActivity(intent);
        });
    }

    @Override
    public void resultSuccess(String msg) {
        // After a toast, the details are fetched again with the shared map, so the visibility
        // flags and lists reflect the new state.
        ToastUtil.showShortToast(this, msg);
        mPresenter.club_details(map);
    }

    @Override
    public void resultFaild(String msg) {
        ToastUtil.showShortToast(this, msg);
    }

    @Override
    public void clubInfo(ClubInfo result) {
        // Stored first so that click handlers and the helper methods can read the club's flags and
        // id.
        info = result;
        Glide.with(this).load(result.getCover()).into(ivBg);
        Glide.with(this).load(result.getLogo()).into(civLogos);
        tvName.setText(result.getFullName());
        tvSign.setText(result.getSignature());
        activeAdapter.setList(result.getActivities());
        memberAdapter.setList(result.getUsers());
        teamAdapter.setList(result.getTeamTrainings());
        photoAdapter.setList(result.getPhotos());
        tvRemark.setText(result.getIntroduce());
        // Each drawer entry is shown or hidden on every response, so a refresh can take an entry
        // away again.
        tvNotifacation.setVisibility(result.isHasNotice() ? View.VISIBLE : View.GONE);
        tvMember.setVisibility(result.isHasUserAdmittance() ? View.VISIBLE : View.GONE);
        tvAmount.setVisibility(result.isHasAccount() ? View.VISIBLE : View.GONE);
        tvRecords.setVisibility(result.isHasUserAdmittanceRecord() ? View.VISIBLE : View.GONE);
        tvSetting.setVisibility(result.isHasSet() ? View.VISIBLE : View.GONE);
        tvActive.setVisibility(result.isHasActivity() ? View.VISIBLE : View.GONE);
        tvGif.setVisibility(result.isHasOpenAddService() ? View.VISIBLE : View.GONE);
        tvPhoto.setVisibility(result.isHasPhoto() ? View.VISIBLE : View.GONE);
        tvExit.setVisibility(result.isHasExitClub() ? View.VISIBLE : View.GONE);
        // The apply button is only ever made visible here, never hidden, so it stays shown after a
        // later response without the flag.
        if (result.isHasApply()) {
            btnApply.setVisibility(View.VISIBLE);
        }
        if (result.isHasUserAdmittance()) {
            btnMemberIn.setVisibility(View.VISIBLE);
            // The label uses the same venue-count test as the btn_member_in click: member entry
            // when venues exist, venue application otherwise.
            String a = info.getVenueNum() > 0 ? "会员入场" : "场馆入驻";
            btnMemberIn.setText(a);
        }
        // With the global service, the button is hidden. Without it, the button is shown only if
        // the open flag is set, and is otherwise left as it was.
        if (result.isHasGlobalService()) {
            btnService.setVisibility(View.GONE);
        } else {
            if (result.isHasOpenGlobalService()) {
                btnService.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the QR scan started for member entry; anything else goes to the share SDK
        switch (requestCode) {
            case 1:
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();

                if (bundle == null) {
                    return;
                }
                // result_type 1 means the scan produced a string and 2 means it failed, which
                // shows a long toast; any other value does nothing.
                if (bundle.getInt("result_type") == 1) {
                    // The base URL is removed from the scanned text so that only the remaining
                    // part is sent, along with the venue picked earlier.
                    String s = bundle.getString("result_string").replace(BaseContent.baseUrl, "");
                    HashMap map = new HashMap();
                    map.put("venueId", venueId);
                    mPresenter.verificatet(map, s);
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                // Request codes other than 1 are passed to the share SDK so it can finish a share
                // started from tv_share.
                UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
                break;
        }
    }


    /**
     * Club list callbacks that this page does not use; they only satisfy ClubView.
     */
    @Override
    public void clubList_mine(List<ClubList> result) {

    }

    @Override
    public void clubApply(String result) {

    }

    @Override
    public void clubList_manager(List<ClubList> result) {

    }

    @Override
    public void clubList_other(List<ClubList> result) {

    }

    @Override
    public void clubList_venues(List<ClubVenues> result) {
        // Empty list: a toast. One venue: it is picked automatically and the scan starts with
        // request code 1. Several: a dialog lets the user choose.
        if (result.size() > 0) {
            if (result.size() == 1) {
                venueId = result.get(0).getId();
                Intent intent = new Intent(mContext, ScanningActivity.class);
                startActivityForResult(intent, 1);
            } else {
                // Builds a centred dialog holding a list of the venues; a tap on one picks it.
                View view = DialogUtil.showCenter(R.layout.dialog_choose_venues, this, true);
                RecyclerView rvVenues = view.findViewById(R.id.rv_venues);
                rvVenues.setLayoutManager(new LinearLayoutManager(this));
                ChooseVenuesAdapter adaters = new ChooseVenuesAdapter(result);
                adaters.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        // The venue is read from the tapped position, the scan starts with the
                        // same request code 1, and the dialog is dismissed.
                        venueId = adaters.getData().get(position).getId();
                        Intent intent = new Intent(mContext, ScanningActivity.class);
                        startActivityForResult(intent, 1);
                        DialogUtil.dialogDismiss();
                    }
                });

                rvVenues.setAdapter(adaters);
                DialogUtil.bottomDialogShow();
            }
        } else {
            ToastUtil.showShortToast(this, "没有入驻俱乐部");
        }

    }
}
