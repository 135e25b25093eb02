/*
 * Shows a paged, pull-to-refresh list of teams for one owner, whose owner id, owner type, status
 * and filter come from the fragment arguments. initData builds a request map and asks for fine
 * location permission. Once the location arrives, the callback adds city and coordinates to the
 * map and asks the presenter for page 1. The presenter answers through teamList, which replaces or
 * extends the shared list depending on isRefresh. Refresh, load-more and the type-116 event all
 * change the same map and page counter before calling team_list again.
 */
package com.cyrolio.Club.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.cyrolio.App;
import com.cyrolio.Base.BaseFragment;
import com.cyrolio.Club.Presenter.ClubTeamPresenter;
import com.cyrolio.Club.View.ClubTeamView;
import com.cyrolio.Event.BEvent;
import com.cyrolio.Mine.Model.TeamList;
import com.cyrolio.Practice.Activity.TeamInfoActivity;
import com.cyrolio.Practice.Adapter.TeamPracticeAdapter;
import com.cyrolio.R;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.service.LocationService;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamListFragment extends BaseFragment<ClubTeamPresenter> implements ClubTeamView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_fragment)
    RecyclerView rvFragment;
    @BindView(R.id.srl_fragment)
    SwipeRefreshLayout srlFragment;

    /**
     * When true, the next teamList result replaces the list; when false, the result is appended.
     * Refresh and the event set it true, and load-more sets it false.
     */
    private boolean isRefresh = true;
    /**
     * Starts at 1 and is copied into the "current" request key. Refresh resets it to 1, and
     * load-more moves it to 2, 3 and so on.
     */
    private int page = 1;
    private List<TeamList> list;
    private TeamPracticeAdapter adapter;
    /**
     * Raw request-parameter map shared by every request path. It is created in initData, so the
     * callback, onEvent, onRefresh and load-more all need initData to have run first.
     */
    private HashMap map;
    /**
     * Adds the location fields to the shared map and then makes the first request, so with
     * permission denied no request is made until the user refreshes, and that request has no city
     * or lat/lon keys.
     */
    private LocationService.Callback callback = (location) -> {
        map.put("city", location.getCity());
        map.put("lat", location.getLatitude());
        map.put("lon", location.getLongitude());
        mPresenter.team_list(map);
    };

    @Override
    protected ClubTeamPresenter createPresenter() {
        return new ClubTeamPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // The view field can already be null if the answer arrives after the view is gone.
        if (srlFragment != null) {
            srlFragment.setRefreshing(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered before the view is built and unregistered in onDestroyView, so events are
        // received only while a view exists.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(BEvent event) {
        // Only event type 116 triggers a reload from page 1. Because of the BACKGROUND thread
        // mode, it may run off the main thread.
        if (event.getType() == 116) {
            isRefresh = true;
            page = 1;
            map.put("current", 1);
            mPresenter.team_list(map);
        }
    }

    @Override
    protected void initData() {
        srlFragment.setOnRefreshListener(this);
        initRecyclerView();
        // getArguments must not be null here, and int keys that are absent default to 0.
        Bundle bundle = getArguments();
        String id = bundle.getString("id");
        int type = bundle.getInt("type", 0);
        int status = bundle.getInt("status", 0);
        int filter = bundle.getInt("filter", 0);
        initRecyclerView();
        map = new HashMap();
        map.put("ownerType", type);
        map.put("ownerId", id);
        map.put("current", page);
        map.put("status", status);
        map.put("filter", filter);

        // The request starts only once permission is granted. Otherwise it shows a short toast and
        // leaves the list empty.
        XXPermissions.with(getActivity()).constantRequest().permission("android.permission.ACCESS_FINE_LOCATION").request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean all) {
                LocationService.initLoc(callback);
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                ToastUtil.showShortToast(App.getContext(), "定位需获取位置权限");
            }
        });
    }

    private void initRecyclerView() {
        list = new ArrayList<>();
        adapter = new TeamPracticeAdapter(list, 1);
        rvFragment.setLayoutManager(new LinearLayoutManager(mContext));
        rvFragment.setItemAnimator(null);
        // Inside the listener, list is the fragment field, so the position indexes whatever list
        // is current at click time. The team id opens TeamInfoActivity with type 3.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, TeamInfoActivity.class);
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        });
        adapter.getLoadMoreModule();
        // Load-more is switched off at setup. The settings below only take effect once it is
        // turned on: it loads automatically one item before the end and never on a page that
        // doesn't fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapter.getLoadMoreModule().setPreLoadNumber(1);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Appends rather than replaces, so after page 1 the next request sends current=2.
                isRefresh = false;
                page++;
                map.put("current", page);
                mPresenter.team_list(map);
            }
        });
        View empty = View.inflate(mContext, R.layout.view_nodata, null);
        adapter.setEmptyView(empty);
        rvFragment.setAdapter(adapter);
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Sets the spinner itself so the event-free path matches a user pull. teamList, showError
        // or resultFaild clear it.
        srlFragment.setRefreshing(true);
        page = 1;
        map.put("current", 1);
        mPresenter.team_list(map);
    }

    @Override
    public void resultSuccess(String data) {
        ToastUtil.showShortToast(mContext, data);
    }

    @Override
    public void resultFaild(String msg) {
        if (srlFragment != null) {
            srlFragment.setRefreshing(false);
        }
        ToastUtil.showShortToast(mContext, msg);
    }

    @Override
    public void teamList(List<TeamList> list) {
        if (srlFragment != null) {
            srlFragment.setRefreshing(false);
        }
        // Clears the field list, not the parameter, which shadows it. For example, with isRefresh
        // true and 10 rows shown, a 5-row answer leaves 5 rows.
        if (isRefresh) {
            this.list.clear();
        }
        // An empty page marks load-more as ended, but page has already been incremented. So after
        // page 3 returns nothing, page stays 3 until a refresh resets it to 1.
        if (list.size() > 0) {
            this.list.addAll(list);
            adapter.setList(this.list);

            adapter.getLoadMoreModule().loadMoreComplete();

        } else {
            adapter.setList(this.list);
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }
}
