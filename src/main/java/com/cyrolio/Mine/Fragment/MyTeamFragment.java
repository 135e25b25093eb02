/*
 * Shows a paged list of teams filtered by the "status" fragment argument, loading each page
 * through MyTeamPresenter.release_team_list. initData builds one shared request map holding the
 * page and status, then starts a location lookup; its callback adds the coordinates and sends the
 * first request. Pull-to-refresh, load-more and event type 116 all reuse that map and change only
 * "current". isRefresh tells TeamList whether to replace or append the results. A failed load-more
 * rolls the page counter back so the same page is asked for again.
 */
package com.cyrolio.Mine.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.cyrolio.Base.BaseFragment;
import com.cyrolio.Event.BEvent;
import com.cyrolio.Mine.Model.SkillsModel;
import com.cyrolio.Mine.Model.TeamList;
import com.cyrolio.Mine.Presenter.MyTeamPresenter;
import com.cyrolio.Mine.View.MyTeamView;
import com.cyrolio.Practice.Activity.TeamInfoActivity;
import com.cyrolio.Practice.Adapter.TeamPracticeAdapter;
import com.cyrolio.R;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.service.LocationService;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyTeamFragment extends BaseFragment<MyTeamPresenter> implements SwipeRefreshLayout.OnRefreshListener, MyTeamView {


    @BindView(R.id.rv_fragment)
    RecyclerView rvFragment;
    @BindView(R.id.srl_fragment)
    SwipeRefreshLayout srlFragment;
    @BindView(R.id.fragment_list)
    ConstraintLayout fragmentList;
    /**
     * Request parameters shared by every list request: "current" page, "status" from the
     * arguments, and "lat"/"lon" once the location callback has fired; later paths change only
     * "current".
     */
    private HashMap map;
    /**
     * True while the pending request should replace the list (first load, pull-to-refresh, event
     * 116); false after a load-more, so TeamList appends and onLoadMoreFailed knows to roll back.
     */
    private boolean isRefresh = true;
    private int page = 1;
    /**
     * Backing list given to the adapter; item clicks index into it by adapter position.
     */
    private List<TeamList> teamLists = new ArrayList<>();
    private TeamPracticeAdapter adapter;
    /**
     * Writes the fix's coordinates into map and requests the list; initData makes no direct
     * request, so the first page goes through this callback.
     */
    private LocationService.Callback callback = new LocationService.Callback() {
        @Override
        public void getLocation(AMapLocation aMapLocation) {
            map.put("lat", aMapLocation.getLatitude());
            map.put("lon", aMapLocation.getLongitude());
            mPresenter.release_team_list(map);
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected MyTeamPresenter createPresenter() {
        return new MyTeamPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        srlFragment.setRefreshing(false);
        onLoadMoreFailed();
    }

    /**
     * Acts only when the last request was a load-more still marked loading; it undoes the
     * increment so the next load-more retries the same page, e.g. a failed page 3 drops back to 2
     * and the next onLoadMore asks for 3 again.
     */
    private void onLoadMoreFailed() {
        if (!isRefresh && adapter != null && adapter.getLoadMoreModule().isLoading()) {
            page--;
            map.put("current", page);
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        srlFragment.setOnRefreshListener(this);
        String status = getArguments().getString("status");
        // map has to exist before initLoc, because the callback writes lat/lon into it.
        map = new HashMap();
        map.put("current", page);
        map.put("status", status);
        LocationService.initLoc(callback);
        initRecyclerView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
        int type = event.getType();
        // Resets to page 1 and reloads with the current map, keeping any coordinates already
        // stored.
        if (type == 116) {
            isRefresh = true;
            page = 1;
            map.put("current", page);
            mPresenter.release_team_list(map);
        }
    }



    private void initRecyclerView() {
        rvFragment.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new TeamPracticeAdapter(teamLists, 0);
        rvFragment.setItemAnimator(null);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Sends type 1 when the team has sign-ups, otherwise 2; status "5" or "6" forces
                // 2, so 4 sign-ups with status "5" still sends type 2.
                TeamList teamList = teamLists.get(position);
                Intent intent = new Intent(mContext, TeamInfoActivity.class);
                intent.putExtra("id", teamList.getId());
                if (teamList.getSignupNumbers() > 0) {
                    intent.putExtra("type", 1);
                } else {
                    intent.putExtra("type", 2);
                }
                if (teamList.getStatus().equals("5") || teamList.getStatus().equals("6")) {
                    intent.putExtra("type", 2);
                }
                startActivity(intent);
            }
        });
        adapter.getLoadMoreModule();
        // Load-more starts disabled, loads automatically once the last item is near, and is not
        // offered while the list does not fill the page.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapter.getLoadMoreModule().setPreLoadNumber(1);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isRefresh = false;
                // The page is advanced before the request; a failure undoes it through
                // onLoadMoreFailed.
                page++;
                map.put("current", page);
                mPresenter.release_team_list(map);
            }
        });
        View view = View.inflate(mContext, R.layout.view_nodata, null);
        adapter.setEmptyView(view);
        rvFragment.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        srlFragment.setRefreshing(true);
        page = 1;
        map.put("current", page);
        mPresenter.release_team_list(map);
    }

    @Override
    public void resultSuccess(String msg) {

    }

    @Override
    public void resultFaild(String msg) {
        srlFragment.setRefreshing(false);
        onLoadMoreFailed();
        ToastUtil.showShortToast(mContext, msg);
    }

    @Override
    public void TeamList(List<TeamList> list) {
        // The response can arrive after the view is unbound, which sets srlFragment to null.
        if (srlFragment != null) {
            srlFragment.setRefreshing(false);
        }
        // Clearing first means a refresh that returns nothing still empties the list and lets the
        // adapter show its empty view.
        if (isRefresh) {
            teamLists.clear();
            adapter.notifyDataSetChanged();
        }
        if (list.size() > 0) {
            teamLists.addAll(list);
            adapter.setList(teamLists);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void skillsList(List<SkillsModel> list) {

    }


}
