/*
 * Shows a paged, searchable list of clubs for one city and lets the user switch cities through
 * MapActivity. The first city comes from LocationService once location permission is granted.
 * Every query shares one request map holding "current" (page), "city" and optionally "key", and
 * sends it through mPresenter.club_list_other. Results arrive in clubList_other, which replaces or
 * appends rows depending on isRefresh. The map and the recycler are created only when a city
 * becomes known, so search and pull-to-refresh do nothing before that.
 */
package com.cyrolio.Club.Activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.cyrolio.App;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Club.Adapter.MyClubAdapter;
import com.cyrolio.Club.Model.ClubInfo;
import com.cyrolio.Club.Model.ClubList;
import com.cyrolio.Club.Model.ClubVenues;
import com.cyrolio.Club.Presenter.ClubPresenter;
import com.cyrolio.Club.View.ClubView;
import com.cyrolio.MapActivity;
import com.cyrolio.Model.Address;
import com.cyrolio.R;
import com.cyrolio.Utils.KeyBoardUtils;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.service.LocationService;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OtherClubActivity extends BaseActivity<ClubPresenter> implements ClubView,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_fragment)
    RecyclerView rvFragment;
    @BindView(R.id.srl_fragment)
    SwipeRefreshLayout srlFragment;
    @BindView(R.id.fragment_list)
    ConstraintLayout fragmentList;

    private MyClubAdapter adapter;
    /**
     * True means the next result replaces the rows; only load-more sets it false, which makes the
     * next result append.
     */
    private boolean isRefresh = true;
    /**
     * One-based page sent as "current"; refresh, search and city change reset it to 1, and only
     * load-more increments it.
     */
    private int page = 1;
    /**
     * Request parameters shared by every query; null until a city is known, which the search and
     * refresh handlers check before sending.
     */
    private HashMap map;

    /**
     * Backing rows handed to the adapter; initRecycler replaces it with a new list each time it
     * runs.
     */
    private List<ClubList> list;

    @OnClick({R.id.tv_address, R.id.ib_back})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_address:
                // Request code 200 is the one onActivityResult matches to read the chosen address.
                startActivityForResult(new Intent(mContext, MapActivity.class), 200);
                break;
        }
    }

    /**
     * Each location fix builds a fresh map, which drops any search "key", and rebuilds the
     * recycler before requesting. A repeated fix therefore resets both the list and the adapter;
     * "current" takes the current page value, which is 1 on the first fix.
     */
    private LocationService.Callback callback = new LocationService.Callback() {
        @Override
        public void getLocation(AMapLocation location) {
            //请求接口
            map = new HashMap();
            map.put("current", page);
            map.put("city", location.getCity());
            initRecycler();
            mPresenter.club_list_other(map);
        }
    };

    @Override
    protected ClubPresenter createPresenter() {
        return new ClubPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_club;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored whatever its request code.
        if (data != null) {
            if (requestCode == 200) {
                Address address = (Address) data.getSerializableExtra("address");
                tvAddress.setText(address.getCity());

                // Picking a city restarts at page 1 in replace mode. If no location fix has
                // arrived yet, the map and recycler are created here so that clubList_other has a
                // list and adapter to fill. Any earlier "key" stays in the map.
                page = 1;
                isRefresh = true;
                if (map == null) {
                    map = new HashMap();
                    initRecycler();
                }
                map.put("current", 1);
                map.put("city", address.getCity());
                mPresenter.club_list_other(map);
            }
        }
    }

    @Override
    protected void initData() {
        srlFragment.setOnRefreshListener(this);
        fragmentList.setBackgroundResource(R.color.white);
        // The list only loads after location permission is granted. On denial a toast is shown and
        // map stays null, leaving search and refresh inactive until a city is picked.
        XXPermissions.with(OtherClubActivity.this)
                .constantRequest()
                .permission("android.permission.ACCESS_FINE_LOCATION")
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        //获取用户城市，以此为依据获取俱乐部列表
                        LocationService.initLoc(callback);
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        ToastUtil.showShortToast(App.getContext(), "获取俱乐部需获取位置权限");
                    }
                });


        // Enter key-down starts a search from page 1. The key stays in the map, so later refreshes
        // and load-more pages keep filtering by it. Returning false passes the event on to the
        // EditText.
        etSearch.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN && map != null) {
                KeyBoardUtils.closeKeybord(etSearch);
                map.put("key", etSearch.getText().toString());
                isRefresh = true;
                page = 1;
                map.put("current", 1);
                mPresenter.club_list_other(map);

            }
            return false;
        });


    }


    private void initRecycler() {
        list = new ArrayList<>();
        adapter = new MyClubAdapter(list);
        rvFragment.setAdapter(adapter);
        rvFragment.setLayoutManager(new LinearLayoutManager(mContext));
        rvFragment.setItemAnimator(null);

        //设置item点击事件
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, ClubInfoActivity.class);
            intent.putExtra("id", list.get(position).getId());
            startActivity(intent);
        });

        //加载更多
        adapter.getLoadMoreModule();
        // Configures load-more: trigger it automatically, even when the page isn't full, once one
        // item remains before the end.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapter.getLoadMoreModule().setPreLoadNumber(1);
        // Switches to append mode and requests the next page; after page 1, page becomes 2 and
        // "current" is sent as 2.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            isRefresh = false;
            map.put("current", ++page);
            mPresenter.club_list_other(map);
        });

        //空视图
        View emptyView = View.inflate(mContext, R.layout.view_no_club, null);
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void onRefresh() {
        // With no city there is nothing to reload, so the spinner is stopped at once.
        if (map == null) {
            srlFragment.setRefreshing(false);
            return;
        }
        isRefresh = true;
        srlFragment.setRefreshing(true);
        page = 1;
        map.put("current", 1);
        mPresenter.club_list_other(map);
    }

    @Override
    public void resultSuccess(String result) {

    }

    @Override
    public void resultFaild(String error) {
        // srlFragment becomes null after the binding is unbound, so a late failure callback is
        // guarded.
        if (srlFragment != null) srlFragment.setRefreshing(false);
        ToastUtil.showShortToast(this, error);
    }

    @Override
    public void clubList_manager(List<ClubList> result) {

    }

    @Override
    public void clubList_mine(List<ClubList> list) {

    }

    /**
     * The parameter shadows the field, so this.list is the adapter's backing list. In replace mode
     * the old rows are cleared first. A non-empty page is appended and load-more is marked
     * complete. An empty page ends load-more. For example, 10 rows plus a second page of 10 gives
     * 20, while an empty refresh shows the empty view.
     */
    @Override
    public void clubList_other(List<ClubList> list) {
        if (srlFragment != null) srlFragment.setRefreshing(false);

        if (isRefresh)
            this.list.clear();

        if (list.size() > 0) {
            this.list.addAll(list);
            adapter.setList(this.list);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.setList(this.list);
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void clubInfo(ClubInfo result) {

    }

    @Override
    public void clubApply(String result) {

    }

    @Override
    public void clubList_venues(List<ClubVenues> list) {

    }
}
