/*
 * Shows a paged, pull-to-refresh list of team training entries for one status and the location
 * passed in the fragment's arguments, fetched through PersonalPresenter. initData builds one
 * request map and asks for the first page. Pull-to-refresh, load-more and the "team" filter event
 * all reuse that map, changing only the page and filter before calling team_training_list again.
 * The presenter answers through TeamList, which replaces the list when isRefresh is set and
 * appends otherwise. So isRefresh and page must be set before each request for the reply to be
 * merged correctly.
 */
package com.cyrolio.Practice.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.cyrolio.Mine.Model.TeamList;
import com.cyrolio.Practice.Activity.TeamInfoActivity;
import com.cyrolio.Practice.Adapter.TeamPracticeAdapter;
import com.cyrolio.Practice.Model.PersonalModel;
import com.cyrolio.Practice.Presenter.PersonalPresenter;
import com.cyrolio.Practice.View.PersonalView;
import com.cyrolio.R;
import com.cyrolio.Utils.ToastUtil;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamPracticeFragment extends BaseFragment<PersonalPresenter> implements SwipeRefreshLayout.OnRefreshListener, PersonalView {

    @BindView(R.id.rv_fragment)
    RecyclerView rvFragment;
    @BindView(R.id.srl_fragment)
    SwipeRefreshLayout srlFragment;

    /**
     * Backing list for the adapter; the child-click handler indexes into it by adapter position,
     * so its contents must match what the adapter shows.
     */
    private List<TeamList> list;
    private TeamPracticeAdapter adapter;
    /**
     * True makes the next TeamList reply replace the list; false makes it append. Each request
     * path sets it first.
     */
    private boolean isRefresh = true;
    /**
     * One-based page number, mirrored into the map's "current" key on every request.
     */
    private int page = 1;
    /**
     * Request parameters built once in initData and reused, so keys such as "filter" persist
     * across later refreshes and page loads.
     */
    private HashMap map;

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected PersonalPresenter createPresenter() {
        return new PersonalPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void lazyInit(View inflate, Bundle savedInstanceState) {
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Stops the spinner on error so the user can pull to retry.
        srlFragment.setRefreshing(false);
    }

    @Override
    protected void initData() {
        srlFragment.setOnRefreshListener(this);
        initRecyclerView();
        Bundle bundle = getArguments();
        // Needs arguments holding "address" and, optionally, "status", as TeamTypeFragment
        // supplies them.
        AMapLocation aMapLocation = bundle.getParcelable("address");
        initRecyclerView();
        // The map must exist before onRefresh, load-more or onEvent runs, because all three write
        // into it.
        map = new HashMap();
        map.put("city", aMapLocation.getCity());
        map.put("lat", aMapLocation.getLatitude());
        map.put("current", page);
        map.put("lon", aMapLocation.getLongitude());
        // Missing status defaults to 0.
        map.put("status", bundle.getInt("status", 0));
        mPresenter.team_training_list(map);
    }

    private void initRecyclerView() {
        list = new ArrayList<>();
        // Each call makes a fresh list and adapter, so the field and the adapter's data start out
        // the same.
        adapter = new TeamPracticeAdapter(list, 1);
        rvFragment.setLayoutManager(new LinearLayoutManager(mContext));
        rvFragment.setItemAnimator(null);
        // Opens TeamInfoActivity for the tapped item's id, with type 3.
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
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapter.getLoadMoreModule().setPreLoadNumber(1);
        // Each load-more advances one page and appends. For example, after page 1 the next call
        // sends current=2 with isRefresh false.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isRefresh = false;
                page = page + 1;
                map.put("current", page);
                mPresenter.team_training_list(map);
            }
        });
        // The adapter shows this view whenever the list is empty.
        View empty_view = View.inflate(mContext, R.layout.view_nodata, null);
        adapter.setEmptyView(empty_view);
        rvFragment.setAdapter(adapter);
    }

    //刷新
    @Override
    public void onRefresh() {
        isRefresh = true;
        // The spinner is turned off again in TeamList, showError or resultFaild.
        srlFragment.setRefreshing(true);
        page = 1;
        map.put("current", 1);
        mPresenter.team_training_list(map);
    }

    @Override
    public void resultSuccess(String msg) {
        ToastUtil.showShortToast(mContext, msg);
    }

    @Override
    public void resultFaild(String msg) {
        srlFragment.setRefreshing(false);
        ToastUtil.showShortToast(mContext, msg);
    }

    @Override
    public void training_list(List<PersonalModel> list) {

    }

    @Override
    public void TeamList(List<TeamList> team) {
        // unbind in the view binding nulls srlFragment, so a reply that arrives late must not
        // touch it.
        if (srlFragment != null) {
            srlFragment.setRefreshing(false);
        }
        // A refresh or filter change clears old rows before the new page is added.
        if (isRefresh) {
            list.clear();
        }
        // A non-empty page is appended and load-more stays open. An empty page ends load-more, and
        // after a refresh it leaves the list empty so the empty view shows.
        if (team.size() > 0) {
            list.addAll(team);
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreEnd();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered for the lifetime of the view and unregistered in onDestroyView, so filter
        // events only reach fragments that have a view.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(BEvent BEvent) {
        // Only "team" events apply. The event's type becomes the filter, and the list reloads from
        // page 1 with replacement.
        if (BEvent.getTag().equals("team")) {
            map.put("filter", BEvent.getType());
            isRefresh = true;
            page = 1;
            map.put("current", 1);
            mPresenter.team_training_list(map);
        }
    }
}
