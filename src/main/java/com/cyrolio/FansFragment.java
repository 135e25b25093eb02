/*
 * Shows a paged list of a user's fans with pull-to-refresh. The user id comes from the "userId"
 * argument. onStart, onRefresh and the load-more listener each ask MsgPresenter for a page, and
 * resultFans either replaces or extends the shared list, depending on isRefresh, before handing it
 * to the adapter. Tapping an item's child view opens that fan's personal page. A failed request
 * only stops the refresh spinner.
 */
package com.cyrolio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.cyrolio.Adapter.FansAdapter;
import com.cyrolio.Base.BaseFragment;
import com.cyrolio.Model.ChatInfo;
import com.cyrolio.Model.Video.Fans;
import com.cyrolio.Model.Video.FansInfo;
import com.cyrolio.Model.Video.Follow;
import com.cyrolio.View.MsgView;
import com.cyrolio.activity.PersonalPageActivity;
import com.cyrolio.presenter.MsgPresenter;

import java.util.ArrayList;
import java.util.List;

public class FansFragment extends BaseFragment<MsgPresenter> implements MsgView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_fans)
    RecyclerView rvFans;
    /**
     * The adapter is built on this same list, and resultFans hands the list back through setList
     * after each change.
     */
    List<FansInfo> list = new ArrayList<>();
    @BindView(R.id.srl_home)
    SwipeRefreshLayout srlHome;

    private FansAdapter adapter;
    /**
     * One-based page counter. onRefresh resets it to 1, and each load-more step adds one.
     */
    private int page = 1;
    /**
     * When true, the next result replaces the list. When false, it is appended.
     */
    private boolean isRefresh = true;
    private String userId;

    @Override
    protected MsgPresenter createPresenter() {
        return new MsgPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fans;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Requests page 1 each time the fragment starts, without changing page or isRefresh.
        mPresenter.fansList(1, userId);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    protected void initData() {
        // Requires arguments that hold a "userId" entry. If the fragment has no arguments, this
        // line throws.
        userId = getArguments().getString("userId");
        srlHome.setOnRefreshListener(this);
        adapter = new FansAdapter(list);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Intent intent  = new Intent(mContext, PersonalPageActivity.class);
                // position indexes the same list that the adapter shows, so it maps to the tapped
                // fan.
                intent.putExtra("id", list.get(position).getFansUserId());
                startActivity(intent);
            }
        });
         //加载布局
        View homeView = View.inflate(mContext, R.layout.view_nodata, null);
        adapter.setEmptyView(homeView);
        adapter.getLoadMoreModule();
        // Load-more starts switched off here. The settings below take effect only once it is
        // enabled.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        //当数据不满当前页的时候，是否继续请求数据加载，默认不请求
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        //是否可以点击重新加页面
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        //距离item底部X个item时候，开始加载下一页
        adapter.getLoadMoreModule().setPreLoadNumber(1);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A load-more result must be appended, so the flag is cleared before the request
                // goes out.
                isRefresh = false;
                page++;
                mPresenter.fansList(page, userId);
            }
        });
        rvFans.setLayoutManager(new LinearLayoutManager(mContext));
        rvFans.setAdapter(adapter);
    }

    @Override
    public void resultSuccess(String msg) {

    }

    @Override
    public void resultFaild(String msg) {
        srlHome.setRefreshing(false);
    }

    @Override
    public void resultFollow(Follow info) {

    }

    @Override
    public void resultFans(Fans info) {
        srlHome.setRefreshing(false);
        if (isRefresh){
            list.clear();
            list.addAll(info.getRecords());
        } else {
            list.addAll(info.getRecords());
        }
        // An empty page marks the end. If page 3 returns no records, load-more stops and the list
        // stays as it was.
        if (info.getRecords().size() < 1){
            adapter.getLoadMoreModule().loadMoreEnd();
        }
        adapter.setList(list);
    }

    @Override
    public void resultChat(ChatInfo info, String msg) {

    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        srlHome.setRefreshing(true);
        mPresenter.fansList(page, userId);
    }
}
