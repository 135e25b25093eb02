/*
 * Lists teams the user has not joined, filtered by city and an optional search key, with
 * pull-to-refresh, paging and a map picker for the city. Loading starts only after location
 * permission is granted and the location service reports a fix: the callback builds the shared
 * query map, sets up the list and sends the first request. Later refreshes, searches, city changes
 * and load-more requests edit that same map and call team_unjoin_list, and the presenter answers
 * through teamList. The isRefresh flag set before each request tells teamList whether to replace
 * the list or append to it.
 */
package com.cyrolio.Team.Activity;

import android.Manifest;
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
import com.cyrolio.Club.Model.ClubInfo;
import com.cyrolio.MapActivity;
import com.cyrolio.Model.Address;
import com.cyrolio.R;
import com.cyrolio.Team.Adapter.MyTeamAdapter;
import com.cyrolio.Team.Model.Team;
import com.cyrolio.Team.Presenter.MineTeamPresenter;
import com.cyrolio.Team.View.MineTeamView;
import com.cyrolio.Utils.KeyBoardUtils;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.service.LocationService;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OtherTeamActivity extends BaseActivity<MineTeamPresenter> implements MineTeamView, SwipeRefreshLayout.OnRefreshListener {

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
    /**
     * Backing list shared with the adapter; teamList changes it in place and hands it back to the
     * adapter.
     */
    private List<Team> list;
    private MyTeamAdapter adapter;
    /**
     * True for requests that restart at page 1; teamList clears the list before adding results
     * only when this is set.
     */
    private boolean isRefresh = true;
    private int page = 1;
    /**
     * Query parameters sent with every request: current page, city and, after a search, key. Stays
     * null until the first location fix; the refresh, search and city handlers check for that, and
     * load more can only fire after initRecycler, which runs once the map exists.
     */
    private HashMap map;
    @OnClick({R.id.ib_back, R.id.tv_address})
    public void viewClick(View view) {
        int id = view.getId();
        if (id == R.id.ib_back) {
            finish();
        } else if (id == R.id.tv_address) {
            // Request code 200 is matched in onActivityResult to recognise the map picker's
            // answer.
            startActivityForResult(new Intent(mContext, MapActivity.class),200);
        }
    }

    protected MineTeamPresenter createPresenter() {
        return new MineTeamPresenter(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignored without a result intent or before the first location fix, since there is no
        // query map to update yet.
        if(data!=null&&requestCode==200&&map!=null){
            Address address=(Address) data.getSerializableExtra("address");
            tvAddress.setText(address.getCity());
            // A new city restarts paging: page, the current parameter and isRefresh are reset
            // together, so the old city's rows are cleared when the results arrive.
            page=1;
            isRefresh=true;
            map.put("current",1);
            map.put("city",address.getCity());
            mPresenter.team_unjoin_list(map);
        }
    }
    @Override
    protected void initData() {
        srlFragment.setOnRefreshListener(this);
        fragmentList.setBackgroundResource(R.color.white);
        //请求定位权限
        XXPermissions.with(this).constantRequest().permission(Manifest.permission.ACCESS_FINE_LOCATION).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean all) {
                // The list is built and loaded only from this location callback, so if permission
                // is denied the screen stays empty.
                LocationService.initLoc(callback);
            }
            @Override
            public void noPermission(List<String> denied, boolean never) {
                ToastUtil.showShortToast(App.getContext(),"获取俱乐部需获取位置权限");
            }
        });
        // Search runs only on the Enter key-down event; returning false lets the EditText still
        // handle the key itself.
        etSearch.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN && map != null) {
                KeyBoardUtils.closeKeybord(etSearch);
                // The key stays in the map afterwards, so later refreshes and pages keep the same
                // filter until another search replaces it.
                map.put("key", etSearch.getText().toString());
                isRefresh = true;
                page = 1;
                map.put("current", 1);
                mPresenter.team_unjoin_list(map);
            }
            return false;
        });
    }

    private void initRecycler() {
        list=new ArrayList<>();
        adapter=new MyTeamAdapter(list);
        rvFragment.setAdapter(adapter);
        rvFragment.setLayoutManager(new LinearLayoutManager(mContext));
        rvFragment.setItemAnimator(null);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            Intent intent=new Intent(mContext,TeamDetailActivity.class);
            intent.putExtra("id", list.get(position).getId());
            startActivity(intent);
        });
        adapter.getLoadMoreModule();
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapter.getLoadMoreModule().setPreLoadNumber(1);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            isRefresh=false;
            // Pre-increment advances page before sending, so after the first page the first
            // load-more request asks for current 2.
            map.put("current", ++page);
            mPresenter.team_unjoin_list(map);
        });
        View emptyView = View.inflate(mContext, R.layout.view_no_club, null);
        adapter.setEmptyView(emptyView);

    }
    @Override
    public void onRefresh() {
        // Nothing to refresh until the first location fix has built the query map.
        if (map==null) {
            srlFragment.setRefreshing(false);
            return;
        }
        isRefresh=true;
        srlFragment.setRefreshing(true);
        page=1;
        map.put("current",1);
        mPresenter.team_unjoin_list(map);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_team;
    }

    @Override
    public void resultSuccess(String message) {

    }

    @Override
    public void resultFaild(String message) {
        ToastUtil.showShortToast(this,message);
    }
    @Override
    public void teamList(List<Team> list) {
        if (srlFragment!=null) srlFragment.setRefreshing(false);
        // For example, a refresh returning 10 teams replaces the list with those 10, and a later
        // load more returning 10 more appends them for 20.
        if(isRefresh){
            this.list.clear();
        }
        if (list.size()>0){
            this.list.addAll(list);
            adapter.setList(this.list);
            adapter.getLoadMoreModule().loadMoreComplete();
        }else {
            adapter.setList(this.list);
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void teamInfo(ClubInfo info) {

    }

    private LocationService.Callback callback=new LocationService.Callback() {
        @Override
        public void getLocation(AMapLocation aMapLocation) {
            // Each fix builds a fresh map from the current page and the reported city, then
            // creates the adapter and requests the first page.
            map =new HashMap();
            map.put("current",page);
            map.put("city",aMapLocation.getCity());
            initRecycler();
            mPresenter.team_unjoin_list(map);
        }
    };
}
