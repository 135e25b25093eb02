/*
 * Shows a paged, pull-to-refresh list of clubs fetched through ClubPresenter, and opens
 * ReleaseTeamActivity for a tapped club. initData sets up the title and the list, then requests
 * page 1. onRefresh resets to page 1, and the load-more listener requests the next page; both
 * write the page number into the shared map under "current". Results arrive in clubList_manager,
 * which reads isRefresh to decide whether to replace or extend the shown rows, so isRefresh must
 * be set before each request. The other ClubView callbacks have empty bodies.
 */
package com.cyrolio.Club.Activity;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Club.Adapter.MyClubAdapter;
import com.cyrolio.Club.Model.ClubInfo;
import com.cyrolio.Club.Model.ClubList;
import com.cyrolio.Club.Model.ClubVenues;
import com.cyrolio.Club.Presenter.ClubPresenter;
import com.cyrolio.Club.View.ClubView;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Mine.Activity.ReleaseTeamActivity;
import com.cyrolio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChooseClubActivity extends BaseActivity<ClubPresenter> implements ClubView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_fragment)
    RecyclerView rvFragment;
    @BindView(R.id.srl_fragment)
    SwipeRefreshLayout srlFragment;
    @BindView(R.id.fragment_list)
    ConstraintLayout fragmentList;
    private MyClubAdapter adapter;
    /**
     * Backing list handed to MyClubAdapter. clubList_manager clears it or appends to it, then
     * passes it back through setList.
     */
    private List<ClubList> list;
    /**
     * True when the next clubList_manager result should replace the rows rather than extend them.
     * It starts true, so the first page replaces the empty list.
     */
    private boolean isRefresh = true;
    /**
     * Request parameters reused for every page request. Only the "current" entry changes between
     * calls.
     */
    private HashMap map;
    /**
     * Page number of the most recent request, starting at 1.
     */
    private int page = 1;


    @Override
    protected ClubPresenter createPresenter() {
        return new ClubPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_club;
    }

    @Override
    protected void initData() {
        TitleView titleView = new TitleView(this);
        titleView.ib_title.setVisibility(View.GONE);
        titleView.textView.setText("选择俱乐部");
        srlFragment.setOnRefreshListener(this);
        initRecycler();

        // The first request goes out for page 1 while isRefresh is still true.
        map = new HashMap();
        map.put("current", page);
        mPresenter.club_list_manager(map);
    }

    private void initRecycler() {
        list = new ArrayList<>();
        adapter = new MyClubAdapter(list);
        rvFragment.setAdapter(adapter);
        rvFragment.setLayoutManager(new LinearLayoutManager(mContext));
        rvFragment.setItemAnimator(null);
        // Tapping an item child opens ReleaseTeamActivity with type 1, operation "add" and the id
        // of the club at that position in list.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, ReleaseTeamActivity.class);
            intent.putExtra("type",1);
            intent.putExtra("operation","add");
            intent.putExtra("id",list.get(position).getId());
            startActivity(intent);
        });
        adapter.getLoadMoreModule();
        // These settings configure the adapter's load-more module. It starts disabled, and once
        // enabled it loads automatically, even when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        //打开或关闭自动加载
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        //禁止自动加载后点击重试
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        //当前RecyclerView item显示还剩1个，进行上拉加载
        adapter.getLoadMoreModule().setPreLoadNumber(1);

        // 上拉加载更多
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // A load-more result must be appended, so isRefresh is cleared first. page is
            // incremented before it is stored, e.g. 1 becomes 2.
            isRefresh = false;
            map.put("current", ++page);
            mPresenter.club_list_manager(map);
        });

        // The adapter shows this view while its data is empty, e.g. when page 1 returns no clubs.
        View emptyView = View.inflate(mContext, R.layout.view_nodata, null);
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void onRefresh() {
        // Flags the coming result as a replacement and restarts at page 1, so rows from earlier
        // pages are dropped when the result arrives.
        isRefresh = true;
        srlFragment.setRefreshing(true);
        page = 1;
        map.put("current", 1);
        mPresenter.club_list_manager(map);
    }

    @Override
    public void resultSuccess(String message) {

    }

    @Override
    public void resultFaild(String message) {

    }

    @Override
    public void clubList_manager(List<ClubList> club) {
        // srlFragment is set to null when the views are unbound, so it is checked before use.
        if (srlFragment != null) {
            srlFragment.setRefreshing(false);
        }
        // A refresh discards the old rows; a load-more result is appended after them.
        if (isRefresh) {
            list.clear();
        }

        // A non-empty page is added and the module is told more may follow. An empty page marks
        // the end of data: if page 3 returns nothing, the list keeps pages 1 and 2.
        if (club.size() > 0) {
            list.addAll(club);
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void clubList_mine(List<ClubList> club) {

    }

    @Override
    public void clubList_other(List<ClubList> club) {

    }

    @Override
    public void clubList_venues(List<ClubVenues> venues) {

    }

    @Override
    public void clubApply(String message) {

    }

    @Override
    public void clubInfo(ClubInfo info) {

    }
}
