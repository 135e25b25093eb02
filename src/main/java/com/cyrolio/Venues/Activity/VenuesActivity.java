/*
 * Lists nearby venues with pull-to-refresh and paged loading through VenuesPresenter. After
 * location permission is granted, LocationService's callback puts city, longitude and latitude
 * into the shared request map and fires the first request. Later calls only change "current".
 * venuesList merges each page into list: it replaces the list on refresh and appends on load-more.
 * The page size of 10 decides whether more loading is allowed. Tapping an item opens
 * VenuesInfoActivity with that venue's id.
 */
package com.cyrolio.Venues.Activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.cyrolio.App;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Club.Model.ClubVenues;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Practice.Presenter.VenuesPresenter;
import com.cyrolio.Practice.View.VenuesView;
import com.cyrolio.R;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.Venues.Adapter.VenuesAdapter;
import com.cyrolio.service.LocationService;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VenuesActivity extends BaseActivity<VenuesPresenter> implements SwipeRefreshLayout.OnRefreshListener, VenuesView {
    @BindView(R.id.rv_fragment)
    RecyclerView rvFragment;
    @BindView(R.id.srl_fragment)
    SwipeRefreshLayout srlFragment;
    //是否是刷新状态
    private boolean isRefresh = true;
    /**
     * 1-based page number, kept in step with map's "current" key.
     */
    private int page = 1;
    private List<ClubVenues> list = new ArrayList<>();
    private VenuesAdapter adapter;
    /**
     * Request parameters shared by refresh, load-more and the location callback. Keys put once,
     * like the coordinates, persist across requests.
     */
    private HashMap map;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_venues;
    }

    @Override
    protected VenuesPresenter createPresenter() {
        return new VenuesPresenter(this);
    }

    @Override
    protected void initData() {
        srlFragment.setOnRefreshListener(this);
        TitleView titleView = new TitleView(this);
        titleView.ib_title.setVisibility(View.GONE);
        titleView.textView.setText("场馆");
        map = new HashMap();
        map.put("current", page);
        // Without the permission, no location arrives and so no first request is sent. Only a
        // toast is shown, and a pull to refresh still queries with "current" alone.
        XXPermissions.with(this)
                .constantRequest()
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        LocationService.initLoc(callback);
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        ToastUtil.showShortToast(App.getContext(), "定位需获取位置权限");
                    }
                });
        initRecycler();
    }

    private void initRecycler() {
        adapter = new VenuesAdapter(new ArrayList<>());
        rvFragment.setAdapter(adapter);
        rvFragment.setLayoutManager(new LinearLayoutManager(mContext));
        rvFragment.setItemAnimator(null);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, VenuesInfoActivity.class);
                // Reads from list, which holds the same items passed to adapter.setList in
                // venuesList.
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }
        });
        adapter.getLoadMoreModule();
        // Load-more starts disabled here. With auto-load, it triggers when one item is left before
        // the end, even if the page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapter.getLoadMoreModule().setPreLoadNumber(1);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the next result as an append, so venuesList keeps the existing items.
                isRefresh = false;
                page++;
                map.put("current", page);
                mPresenter.near_venue_list(map);
            }
        });
        View view = View.inflate(mContext, R.layout.view_nodata, null);
        adapter.setEmptyView(view);
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and flags the result as a replacement. The location keys already in map
        // are reused.
        isRefresh = true;
        srlFragment.setRefreshing(true);
        page = 1;
        map.put("current", 1);
        mPresenter.near_venue_list(map);
    }

    /**
     * Adds the location to the map and sends the first query with "current" still at 1.
     */
    private LocationService.Callback callback = location -> {
        map.put("city", location.getCity());
        map.put("lon", location.getLongitude());
        map.put("lat", location.getLatitude());
        mPresenter.near_venue_list(map);
    };

    @Override
    public void resultSuccess(String msg) {

    }

    @Override
    public void resultFaild(String msg) {

    }

    @Override
    public void venuesList(List<ClubVenues> venues) {
        srlFragment.setRefreshing(false);
        // On refresh the old items are dropped before new ones are added. On load-more they are
        // kept.
        if (isRefresh) {
            list.clear();
        }
        if (venues.size() > 0) {
            list.addAll(venues);
            //判断是否要加载更多
            if (venues.size() == 10) {
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                adapter.getLoadMoreModule().loadMoreEnd();
            }
            adapter.setList(list);
        } else {
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }
}
