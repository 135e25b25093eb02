/*
 * Lists a club's venues page by page. initData asks for fine location. Once it is granted, the
 * LocationService callback adds "lat" and "lon" to the shared map and requests a page; the same
 * map also carries the club "id" and the "current" page number. clubList_venues appends each
 * non-empty page to list, and an empty page ends loading. The commit button, shown only when the
 * "has" extra is true, opens ApplyVenuesActivity with the club id.
 */
package com.cyrolio.Club.Activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.cyrolio.App;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Club.Model.ClubPhoto;
import com.cyrolio.Club.Model.ClubVenues;
import com.cyrolio.Club.Model.VenuesInfo;
import com.cyrolio.Club.Presenter.ClubVenesPresenter;
import com.cyrolio.Club.View.ClubVenuesView;
import com.cyrolio.R;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.Venues.Activity.ApplyVenuesActivity;
import com.cyrolio.Venues.Activity.VenuesInfoActivity;
import com.cyrolio.Venues.Adapter.VenuesAdapter;
import com.cyrolio.service.LocationService;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClubVenuesActivity extends BaseActivity<ClubVenesPresenter> implements ClubVenuesView {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_venues)
    RecyclerView rvFragment;

    @BindView(R.id.btn_commit)
    Button btnCommit;
    private VenuesAdapter adapter;
    /**
     * Accumulates rows from every page loaded; the adapter is built on this same list.
     */
    private List<ClubVenues> list;
    private boolean isRefresh = true;
    private int page = 1;
    private HashMap map;
    private String id;

    @Override
    protected ClubVenesPresenter createPresenter() {
        return new ClubVenesPresenter(this);
    }

    @Override
    public void resultSuccess(String msg) {

    }

    @Override
    public void resultFaild(String msg) {
        ToastUtil.showShortToast(this, msg);
    }

    @Override
    public void clubList_venues(List<ClubVenues> list) {
        // An empty page marks the end, so the footer stops asking for more.
        if (list.size() > 0) {
            this.list.addAll(list);
            // The adapter is given the accumulated list, so earlier pages stay visible.
            adapter.setList(this.list);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void clubList_photo(List<ClubPhoto> list) {

    }

    @Override
    public void venues_info(VenuesInfo info) {

    }

    /**
     * Each location result requests venues with whatever "current" page the map holds at that
     * time.
     */
    private LocationService.Callback callback = (location) -> {
        map.put("lat",location.getLatitude());
        map.put("lon",location.getLongitude());
        mPresenter.venue_list(map);
    };

    private void initRecycler() {
        list = new ArrayList<>();
        adapter = new VenuesAdapter(list);
        rvFragment.setAdapter(adapter);
        rvFragment.setLayoutManager(new LinearLayoutManager(mContext));
        rvFragment.setItemAnimator(null);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Intent intent = new Intent(mContext, VenuesInfoActivity.class);
                // Reads the activity's list, which holds the same rows the adapter shows, so
                // position maps directly to a row.
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }
        });
        adapter.getLoadMoreModule();
        // Load-more starts disabled. The settings below turn on automatic loading, trigger it one
        // item before the end, allow it when the page doesn't fill the screen, and ignore taps on
        // the end footer.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapter.getLoadMoreModule().setPreLoadNumber(1);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isRefresh = false;
                // page is advanced before the request, so the first load-more asks for current=2
                // with the last lat/lon still in map.
                page++;
                map.put("current",page);
                mPresenter.venue_list(map);

            }
        });
        // This view is shown while the list has no rows.
        View view = View.inflate(mContext, R.layout.view_nodata, null);
        adapter.setEmptyView(view);

    }

    @Override
    protected void initData() {
        XXPermissions.with(this)
                .constantRequest()
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        LocationService.initLoc(callback);
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // When permission is denied, the screen only shows a toast, and no venue
                        // request is made.
                        ToastUtil.showShortToast(App.getContext(), "定位需获取位置权限");
                    }
                });
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        boolean has = intent.getBooleanExtra("has", false);
        // The "has" extra defaults to false, which hides the commit button.
        btnCommit.setVisibility(has?View.VISIBLE:View.GONE);
        map = new HashMap();
        map.put("id", id);
        // Paging starts at page 1.
        map.put("current", page);
        initRecycler();
    }

    @OnClick({R.id.ib_back,R.id.btn_commit})
    public void viewClick(View view) {
        switch (view.getId()){
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_commit:
                Intent intent = new Intent(this, ApplyVenuesActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_club_venues;
    }
}
