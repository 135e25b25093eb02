/*
 * Shows a club's activities as a pull-to-refresh, paged list and opens the detail screen for a
 * tapped item. initData reads the club id and status from the arguments into a shared request map
 * and asks the presenter for page 1; the presenter answers through activeList or resultFaild. The
 * fields page and isRefresh are shared by pull-to-refresh, load-more and the event handler: a
 * refresh resets to page 1 and replaces the list, while load-more advances the page and appends.
 * The fragment registers on the event bus while its view exists, and event type 120 forces the
 * same reload as pull-to-refresh.
 */
package com.cyrolio.Club.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.cyrolio.Base.BaseFragment;
import com.cyrolio.Club.Adapter.ClubActiveMoreAdapter;
import com.cyrolio.Club.Model.ActivitiesBean;
import com.cyrolio.Club.Presenter.ClubActivePresenter;
import com.cyrolio.Club.View.ClubActiveView;
import com.cyrolio.Event.BEvent;
import com.cyrolio.R;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActiveFragment extends BaseFragment<ClubActivePresenter> implements ClubActiveView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_fragment)
    RecyclerView rvActive;
    @BindView(R.id.srl_fragment)
    SwipeRefreshLayout srlFragment;

    private ClubActiveMoreAdapter adapter;
    /**
     * The list the adapter shows; activeList clears or extends it, and item clicks index into it
     * by adapter position.
     */
    private List<ActivitiesBean> list;

    /**
     * True means the next activeList result replaces the list; false means it appends.
     */
    private boolean isRefresh = true;
    /**
     * Page numbers start at 1; every change is mirrored into the map under "current" before a
     * request is sent.
     */
    private int page = 1;
    /**
     * Request parameters reused for every call: "current", "clubId" and "status".
     */
    private HashMap map;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected ClubActivePresenter createPresenter() {
        return new ClubActivePresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }


    /**
     * Creates list and adapter, which activeList and resultFaild both rely on.
     */
    private void initRecycler() {
        list =new ArrayList<>();
        adapter = new ClubActiveMoreAdapter(list);
        rvActive.setAdapter(adapter);
        rvActive.setLayoutManager(new LinearLayoutManager(mContext));
        // Without an item animator, the whole-list updates from setList are redrawn without change
        // animations.
        rvActive.setItemAnimator(null);
        // The item's id is passed under "id", the key the detail activity is started with.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext,ActiveDetailActivity.class);
            intent.putExtra("id",list.get(position).getId());
            startActivity(intent);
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
                // Marks this request as an append, so activeList keeps the rows already loaded.
                isRefresh = false;
                page++;
                map.put("current",page);
                mPresenter.club_active_list(map);
            }
        });
        // The empty view shows when the adapter's list is empty, for example when page 1 returns
        // nothing.
        View emptyView = View.inflate(mContext,R.layout.view_nodata,null);
        adapter.setEmptyView(emptyView);
    }

    @Override
    protected void initData() {
        srlFragment.setOnRefreshListener(this);
        // The arguments must carry "id"; "type" falls back to status 0 when absent.
        Bundle bundle = getArguments();
        String id = bundle.getString("id");
        int type = bundle.getInt("type",0);
         map = new HashMap();
        map.put("current",page);
        map.put("clubId",id);
        map.put("status",type);
        mPresenter.club_active_list(map);
        // Builds the list and adapter that activeList fills when the answer to the request above
        // arrives.
        initRecycler();
    }

    @Override
    public void activeList(List<ActivitiesBean> beans) {
        // On refresh the old rows go first, so page 1 replaces everything rather than duplicating
        // it.
        if (isRefresh){
            list.clear();
        }
        srlFragment.setRefreshing(false);
        // A page of, say, 10 rows is appended and load-more stays open; an empty page ends
        // load-more, so no further page is requested.
        if (beans.size() > 0){
            list.addAll(beans);
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreComplete();
        }else {
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void activeInfo(ActivitiesBean bean) {

    }

    @Override
    public void resultSuccess(String result) {

    }

    @Override
    public void resultFaild(String result) {
        // Only a failed load-more is rolled back: page 3 failing sets page to 2, so the next
        // load-more asks for 3 again.
        if (!isRefresh) {
            page--;
            map.put("current",page);
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void scanResult(String result) {

    }

    @Override
    public void signUp(String msg) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //这里必须添加注册
        EventBus.getDefault().register(this);
        // Registered here and unregistered in onDestroyView, so events are received only while the
        // view exists.
        return super.onCreateView(inflater,container,savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        //取消事件总线的注册
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     *  事件总线的订阅刷新
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(BEvent event) {
        switch (event.getType()) {
            // Type 120 resets to page 1 and reloads, exactly as a pull-to-refresh does.
            case 120:
                isRefresh = true;
                page = 1;
                map.put("current",1);
                mPresenter.club_active_list(map);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging before requesting, so activeList replaces the list with page 1.
        isRefresh = true;
        page = 1;
        map.put("current",1);
        mPresenter.club_active_list(map);
    }

}
