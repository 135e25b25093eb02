/*
 * Shows the user's membership card: avatar, masked phone number, expiry date and a paged list of
 * venues where the card applies, filtered by city and area. Startup runs as a chain: initData
 * starts location, the location callback builds the shared request map and asks for card details,
 * and memberInfo adds the card id and requests the first venue page. The city and area popup is a
 * second chain: tapping the filter loads cities, a city loads its areas, and picking an area
 * reloads venues from page one. Each venue result either replaces or extends the list, depending
 * on isRefresh.
 */
package com.cyrolio.Mine.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Club.Model.ClubVenues;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Mine.Adapter.CardAreaAdapter;
import com.cyrolio.Mine.Adapter.CardCityAdapter;
import com.cyrolio.Mine.Model.Area;
import com.cyrolio.Mine.Model.CardRecords;
import com.cyrolio.Mine.Model.City;
import com.cyrolio.Mine.Model.MemberCard;
import com.cyrolio.Mine.Model.UserMember;
import com.cyrolio.Mine.Presenter.MemberPresenter;
import com.cyrolio.Mine.View.MemberView;
import com.cyrolio.R;
import com.cyrolio.Utils.DateUtil;
import com.cyrolio.Utils.DialogUtil;
import com.cyrolio.Utils.FormatUtil;
import com.cyrolio.Utils.MmkvUtils;
import com.cyrolio.Venues.Activity.VenuesInfoActivity;
import com.cyrolio.Venues.Adapter.VenuesAdapter;
import com.cyrolio.service.LocationService;
import com.luck.picture.lib.tools.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MemberInfoActivity extends BaseActivity<MemberPresenter> implements MemberView {


    @BindView(R.id.civ_logo)
    CircleTextImageView civLogo;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    @BindView(R.id.btn_scan)
    Button btnScan;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.rv_venues)
    RecyclerView rvVenues;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;

    /**
     * Backing list handed to the venue adapter; venueList clears or extends this same instance,
     * and the row click handler reads venues from it by adapter position.
     */
    private List<ClubVenues> clubVenues;
    private VenuesAdapter adapter;
    /**
     * 1-based page number sent as "current"; load-more increments it and an area pick resets it to
     * 1.
     */
    private int page = 1;
    /**
     * Decides whether the next venueList result replaces the list (true) or is appended (false);
     * load-more sets it false and a city pick sets it true.
     */
    private boolean isRefresh = true;
    private View windowView;
    private PopupWindow window;
    private RecyclerView rvCity, rvArea;
    private CardCityAdapter cityAdapter;
    private CardAreaAdapter areaAdapter;
    /**
     * Request parameters shared by every venue-list call. It is created only in the location
     * callback with current, lat and lon, then gains id in memberInfo and city and area from popup
     * picks, so those keys persist into later requests. Code that writes to it assumes a location
     * has already arrived.
     */
    private HashMap map;
    /**
     * Null until memberInfo runs; while it is null, the date dialog and the area filter do
     * nothing.
     */
    private UserMember member;
    private String icon;
    private TitleView titleView;

    @OnClick({R.id.tv_date, R.id.btn_commit, R.id.btn_scan, R.id.tv_all})
    public void viewClick(View view) {
        switch (view.getId()) {
            // Card dialog: the status reads expired when cardStatus is "0" and in use for any
            // other value, and the period shows start and end times parsed by DateUtil and
            // reformatted as yyyy.MM.dd.
            case R.id.tv_date:
                if (member == null) {
                    break;
                }
                View dialogView = DialogUtil.showCenter(R.layout.dialog_member, mContext, true);
                ((TextView) dialogView.findViewById(R.id.tv_member)).setText(member.getName());
                ((TextView) dialogView.findViewById(R.id.tv_status)).setText(member.getCardStatus().equals("0")?"已过期":"使用中");
                ((TextView) dialogView.findViewById(R.id.tv_date)).setText(new SimpleDateFormat("yyyy.MM.dd").format(DateUtil.strToDateLong(member.getStartTime())) + " - " +
                        new SimpleDateFormat("yyyy.MM.dd").format(DateUtil.strToDateLong(member.getEndTime())));
                TextView tvRecords = ((TextView) dialogView.findViewById(R.id.tv_records));
                TextView tvClose = ((TextView) dialogView.findViewById(R.id.tv_close));
                tvRecords.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the purchase records and closes the dialog in the same tap.
                        startActivity(PurchaseRecordsActivity.class);
                        DialogUtil.dialogDismiss();
                    }
                });
                tvClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.dialogDismiss();
                    }
                });
                DialogUtil.bottomDialogShow();
                break;
            case R.id.btn_commit:
                // The renewal and entrance screens both receive the avatar string as the "icon"
                // extra so they can show the same logo.
                Intent intent = new Intent(mContext, MemberRenewalActivity.class);
                intent.putExtra("icon", icon);
                startActivity(intent);
                break;
            case R.id.btn_scan:
                Intent intent1 = new Intent(mContext, EntranceActivity.class);
                intent1.putExtra("icon", icon);
                startActivity(intent1);
                break;
            case R.id.tv_all:
                if (member == null) {
                    break;
                }
                // A new PopupWindow is built on each tap, so its height follows rlAll's current
                // position. If cities were loaded before, the popup shows at once; otherwise
                // cardCity shows it when the city request answers.
                initWindow();
                if (cityAdapter.getData().size()>0){
                    showWindow();
                }else{
                    HashMap hashMap = new HashMap();
                    hashMap.put("id", member.getCardId());
                    mPresenter.card_city(map);
                }
                break;
            default:
        }
    }

    /**
     * Inflates the popup content and wires two lists. A city pick highlights the row, stores the
     * city in map and requests that city's areas. An area pick stores the area, restarts at page
     * 1, requests venues, puts the area name on the filter label and closes the popup. This must
     * run before initWindow, which wraps windowView.
     */
    private void initWindowView() {
        windowView = LayoutInflater.from(this).inflate(R.layout.dialog_area, null);
        rvCity = windowView.findViewById(R.id.rv_city);
        rvCity.setLayoutManager(new LinearLayoutManager(this));
        rvCity.setItemAnimator(null);
        cityAdapter = new CardCityAdapter(new ArrayList<>());
        cityAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // Makes the next venue result replace the list instead of appending to it.
                isRefresh = true;
                cityAdapter.setIndex(i);
                String city = cityAdapter.getData().get(i).getCity();
                map.put("city", city);
                HashMap hashMap = new HashMap();
                hashMap.put("id", member.getCardId());
                hashMap.put("city", city);
                mPresenter.card_area(hashMap);
            }
        });
        rvCity.setAdapter(cityAdapter);

        rvArea = windowView.findViewById(R.id.rv_area);
        rvArea.setLayoutManager(new LinearLayoutManager(this));
        rvArea.setItemAnimator(null);
        areaAdapter = new CardAreaAdapter(new ArrayList<>());
        areaAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                String area = areaAdapter.getData().get(i).getArea();
                areaAdapter.setIndex(i);
                page = 1;
                map.put("area", area);
                map.put("current", page);
                mPresenter.card_venue_list(map);
                tvAll.setText(area);
                window.dismiss();
            }
        });
        rvArea.setAdapter(areaAdapter);
    }

    /**
     * 弹框
     */
    private void initWindow() {
        // The popup height is the screen height minus rlAll's y offset; for example, a 2000 px
        // screen with rlAll at y=400 gives a 1600 px popup.
        int height = ScreenUtils.getScreenHeight(this);
        window = new PopupWindow(windowView, ViewGroup.LayoutParams.MATCH_PARENT, height - (int)rlAll.getY());
        window.setAnimationStyle(R.style.BottomShowAnimation);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
        window.setOutsideTouchable(true);
        // Being focusable and outside-touchable lets a tap outside the popup or a back press
        // dismiss it.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
    }

    private void showWindow() {
        // Anchors the popup directly under rlAll, aligned to the start edge.
        PopupWindowCompat.showAsDropDown(window, rlAll, 0, 0, Gravity.START);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_info;
    }

    @Override
    protected MemberPresenter createPresenter() {
        return new MemberPresenter(this);
    }

    @Override
    protected void initData() {
        titleView = new TitleView(this);
        titleView.ib_title.setVisibility(View.GONE);
        initWindowView();
        // The avatar string comes from the launching screen's "icon" extra.
        icon = getIntent().getStringExtra("icon");
        Glide.with(this).load(icon).into(civLogo);
        String mobile = MmkvUtils.getStringValue("mobile");
        // The phone number is read from MMKV under "mobile" and masked by FormatUtil before
        // display.
        tvPhone.setText(FormatUtil.encryptPhoneNo(mobile));
        // Nothing is requested from the presenter until the location callback fires.
        LocationService.initLoc(callback);
        initRecycler();
    }

    private void initRecycler() {
        clubVenues = new ArrayList<>();
        adapter = new VenuesAdapter(clubVenues);
        rvVenues.setAdapter(adapter);
        rvVenues.setLayoutManager(new LinearLayoutManager(mContext));
        rvVenues.setItemAnimator(null);
        // Tapping a venue row opens its details, passing the id of the venue at the tapped
        // position in clubVenues.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            Intent intent = new Intent(mContext, VenuesInfoActivity.class);
            intent.putExtra("id", clubVenues.get(i).getId());
            startActivity(intent);
        });
        adapter.getLoadMoreModule();
        // Load-more starts disabled. Once enabled, it fires automatically with a pre-load distance
        // of one item, also on a list shorter than a page, and its end footer cannot be clicked.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapter.getLoadMoreModule().setPreLoadNumber(1);
        // Next page: switches to append mode, advances page and resends map. For example, after
        // page 1 the request carries current=2 with the same id, city and area.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            isRefresh = false;
            page++;
            map.put("current", page);
            mPresenter.card_venue_list(map);
        });
        // The adapter shows this view whenever clubVenues is empty.
        View emptyView = View.inflate(mContext, R.layout.view_nodata, null);
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void resultSuccess(String msg) {

    }

    @Override
    public void resultFaild(String msg) {

    }

    /**
     * Runs when a location fix arrives. It rebuilds map from scratch with the current page and the
     * coordinates, dropping any earlier city or area, then asks for card details, whose answer
     * arrives in memberInfo.
     */
    private LocationService.Callback callback = new LocationService.Callback() {
        @Override
        public void getLocation(AMapLocation location) {
            map = new HashMap();
            map.put("current", page);
            map.put("lat", location.getLatitude());
            map.put("lon", location.getLongitude());
            mPresenter.user_card_details();
        }
    };

    @Override
    public void memberInfo(UserMember member) {
        this.member = member;
        tvDate.setText(member.getEndTime() + " 到期 >");
        map.put("id", member.getCardId());
        mPresenter.card_venue_list(map);
        titleView.textView.setText(member.getName());
    }

    @Override
    public void venueList(List<ClubVenues> venues) {
        // In replace mode, the old rows are dropped before the new page is added.
        if (isRefresh) {
            clubVenues.clear();
        }
        // A non-empty page completes load-more normally, while an empty page marks the end. For
        // example, an empty page 3 keeps the rows from pages 1 and 2 and shows the end footer.
        if (venues.size() > 0) {
            clubVenues.addAll(venues);
            adapter.setList(clubVenues);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.setList(clubVenues);
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void cardRecords(List<CardRecords> records) {

    }

    @Override
    public void cardCity(List<City> cities) {
        cityAdapter.setList(cities);
        if (!cities.isEmpty()) {
            HashMap hashMap = new HashMap();
            hashMap.put("id", member.getCardId());
            // Areas of the first city load at once. An empty city list skips this.
            hashMap.put("city", cities.get(0).getCity());
            mPresenter.card_area(hashMap);
        }
        showWindow();
    }

    @Override
    public void cardArea(List<Area> areas) {
        areaAdapter.setList(areas);
    }

    @Override
    public void cardList(List<MemberCard> memberCards) {

    }

    @Override
    public void buyRecords(List<UserMember> member) {

    }
}
