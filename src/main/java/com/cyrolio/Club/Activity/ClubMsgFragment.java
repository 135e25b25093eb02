/*
 * Shows one club's message list in a pull-to-refresh RecyclerView and pages through it with the
 * presenter. initData reads the club id from the arguments, builds the shared request map and asks
 * for page 1. A swipe refresh resets to page 1, and load-more moves to the next page; both reuse
 * that same map. Results come back through msgList, where isRefresh decides whether the collected
 * list is replaced or extended.
 */
package com.cyrolio.Club.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.cyrolio.Base.BaseFragment;
import com.cyrolio.Club.Adapter.ClubMsgAdapter;
import com.cyrolio.Club.Model.ClubMember;
import com.cyrolio.Club.Model.ClubMsg;
import com.cyrolio.Club.Presenter.ClubNoticePresenter;
import com.cyrolio.Club.View.ClubNoticeView;
import com.cyrolio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClubMsgFragment extends BaseFragment<ClubNoticePresenter> implements ClubNoticeView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the messages collected across all pages loaded so far; it is handed to the adapter on
     * every result.
     */
    private List<ClubMsg> list;

    private ClubMsgAdapter adapter;
    /**
     * Request parameters shared by every call: "id" is set once at init, and "current" is
     * rewritten with the page number before each request.
     */
    private HashMap map;

    @BindView(R.id.rv_fragment)
    RecyclerView rvFragment;
    @BindView(R.id.srl_fragment)
    SwipeRefreshLayout srlFragment;

    /**
     * Tells msgList whether the next response starts a fresh list (refresh) or extends the current
     * one (load more).
     */
    private boolean isRefresh = true;
    private int page = 1;

    @Override
    protected ClubNoticePresenter createPresenter() {
        return new ClubNoticePresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initData() {
        // The fragment must be created with an arguments bundle carrying "id"; without a bundle,
        // getArguments returns null and the next line throws.
        Bundle arguments = getArguments();
        String id = arguments.getString("id");

        srlFragment.setOnRefreshListener(this);
        initRecycler();

        map = new HashMap();
        map.put("id", id);
        map.put("current", page);
        mPresenter.club_msg_list(map);
    }

    private void initRecycler() {
        list = new ArrayList<>();
        // The adapter starts on its own empty list; msgList later hands it the collected list
        // through setList.
        adapter = new ClubMsgAdapter(new ArrayList<>());
        rvFragment.setAdapter(adapter);
        rvFragment.setLayoutManager(new LinearLayoutManager(mContext));
        rvFragment.setItemAnimator(null);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
        });
        adapter.getLoadMoreModule();
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapter.getLoadMoreModule().setPreLoadNumber(1);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isRefresh = false;
                // Moves to the next page, e.g. after page 1 this sends current=2, and
                // isRefresh=false makes msgList append instead of clearing.
                page++;
                map.put("current", page);
                mPresenter.club_msg_list(map);
            }
        });
        View view = View.inflate(mContext, R.layout.view_nodata, null);
        adapter.setEmptyView(view);
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        srlFragment.setRefreshing(true);
        // Resets paging so that the first load-more after a refresh asks for page 2 again.
        page = 1;
        map.put("current", 1);
        mPresenter.club_msg_list(map);
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    @Override
    public void msgList(List<ClubMsg> clubMsgs) {
        srlFragment.setRefreshing(false);
        if (isRefresh) //如果是刷新状态，需要清空之前的数据
            list.clear();
        // A non-empty page is appended and loading is marked done; a page shorter than 10 also
        // ends paging, so 7 results show the end state while 10 keep load-more open.
        if (clubMsgs.size() > 0) {
            list.addAll(clubMsgs);
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreComplete();
            if (clubMsgs.size() < 10)
                adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            // An empty response still pushes the list, which is empty after a refresh so the
            // no-data view shows, and stops any further load-more.
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void auditList(List<ClubMember> clubMembers) {

    }

    @Override
    public void resultSuccess(String msg) {

    }

    @Override
    public void resultFaild(String msg) {

    }

    @Override
    public void memberReview(String msg) {

    }
}
