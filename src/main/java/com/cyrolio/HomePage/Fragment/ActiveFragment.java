/*
 * Shows a paged list of club activities under a swipeable banner header, loading data through the
 * presenter and receiving results back through the ActiveView callbacks. initData wires the list
 * and an empty banner, then asks for page 1 and the banner data; clubactiveList and activeBanner
 * fill them in when the presenter answers. The page number, the shared request map and the
 * isRefresh flag decide whether a result replaces the list (refresh) or is appended (load more).
 * Banner taps either ask the presenter for activity details, which come back through activeInfo
 * and open a detail screen, or open a web page.
 */
package com.cyrolio.HomePage.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.cyrolio.Adapter.MyBannerAdapter;
import com.cyrolio.Base.BaseFragment;
import com.cyrolio.Club.Activity.ActiveDetailActivity;
import com.cyrolio.Club.Adapter.ClubActiveMoreAdapter;
import com.cyrolio.Club.Model.ActivitiesBean;
import com.cyrolio.HomePage.Activity.ActiveInfoActivity;
import com.cyrolio.HomePage.Activity.GoodsWebActivity;
import com.cyrolio.HomePage.Model.ActiveModel;
import com.cyrolio.HomePage.Presenter.ActivePresenter;
import com.cyrolio.HomePage.View.ActiveView;
import com.cyrolio.Model.BannerModel;
import com.cyrolio.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActiveFragment extends BaseFragment<ActivePresenter> implements ActiveView, SwipeRefreshLayout.OnRefreshListener, OnBannerListener {

    @BindView(R.id.rv_fragment)
    RecyclerView rvFragment;
    @BindView(R.id.srl_fragment)
    SwipeRefreshLayout srlFragment;

    private ClubActiveMoreAdapter adapter;
    /**
     * Backing list owned by this fragment and handed to the adapter; clubactiveList and the click
     * listener both index into it, so it must stay the same list the adapter holds.
     */
    private List<ActivitiesBean> list = new ArrayList<>();
    private HashMap<String,Object> map;
    /**
     * True when the next list result should replace the current items (first load or
     * pull-to-refresh), false when it should be appended after a load-more request.
     */
    private boolean isRefresh = true;//是否刷新操作
    /**
     * One-based page number sent as "current"; incremented on load more and rolled back in
     * resultFaild if that load fails.
     */
    private int page = 1;

    private Banner banner;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected ActivePresenter createPresenter() {
        return new ActivePresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // The banner view must exist before the request is sent, so initRecycler runs first;
        // initBanner starts it with an empty list until activeBanner supplies real items.
        srlFragment.setOnRefreshListener(this);
        initRecycler();
        initBanner(new ArrayList<>());

        // This map is reused for every list request, so later calls only overwrite "current".
        map = new HashMap<>();
        map.put("current",page);
        mPresenter.club_active_list(map);

        mPresenter.active_banner();
    }

    /**
     * 初始化recycler
     */
    private void initRecycler() {
        // The banner lives inside an inflated header view, so it scrolls with the list rather than
        // sitting above it.
        View view = View.inflate(mContext, R.layout.view_banner, null);
        banner = view.findViewById(R.id.banner);

        // Replaces the initial list so the adapter and this field share one instance from here on.
        list = new ArrayList<>();
        adapter = new ClubActiveMoreAdapter(list);
        adapter.addHeaderView(view);
        rvFragment.setAdapter(adapter);
        rvFragment.setLayoutManager(new LinearLayoutManager(mContext));
        rvFragment.setItemAnimator(null);
        adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            Intent intent = new Intent(mContext, ActiveDetailActivity.class);
            // Header views are not counted in the position passed here, so it indexes the data
            // list directly.
            intent.putExtra("id",list.get(position).getId());
            startActivity(intent);
        });
        adapter.getLoadMoreModule();
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load more is not triggered when the first page does not fill the screen, and a preload
        // number of 1 starts it when the last item comes into view.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapter.getLoadMoreModule().setPreLoadNumber(1);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the request as an append so clubactiveList keeps the existing items; e.g.
                // on page 2 the map holds current=3 after this increment.
                isRefresh = false;
                page++;
                map.put("current",page);
                mPresenter.club_active_list(map);
            }
        });
        // Shown by the adapter when the list has no items.
        View empty = View.inflate(mContext, R.layout.view_nodata, null);
        adapter.setEmptyView(empty);
    }

    /**
     * Called twice: once with an empty list at start and again from activeBanner, each time
     * setting a new adapter and restarting the banner.
     */
    private void initBanner(List<BannerModel> bannerModels) {
        banner.setAdapter(new MyBannerAdapter(bannerModels))
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(mContext));
        banner.setOnBannerListener(this);
        banner.setIndicatorGravity(1);
        banner.start();
    }

    @Override
    public void onRefresh() {
        // Resets paging to page 1 and reloads both the list and the banner; the result replaces
        // the list because isRefresh is true.
        isRefresh=true;
        srlFragment.setRefreshing(true);
        page=1;
        map.put("current",1);
        mPresenter.club_active_list(map);
        mPresenter.active_banner();
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        BannerModel bannerModel = (BannerModel) data;
        // Banner type 0 means an in-app activity: its product id is sent to the presenter and the
        // answer arrives in activeInfo; any other type opens the banner path in a web page titled
        // "活动".
        if (bannerModel.getBannerType()==0){
            // A separate local map, so the paging map used for the list is left untouched.
            HashMap<String ,String> map = new HashMap<>();
            map.put("id",bannerModel.getProductId());
            mPresenter.active_info(map);
        }else {
            Intent intent = new Intent(mContext, GoodsWebActivity.class);
            intent.putExtra("url", bannerModel.getPath());
            intent.putExtra("title", "活动");
            startActivity(intent);
        }

    }

    @Override
    public void resultSuccess(String msg) {

    }

    @Override
    public void resultFaild(String msg) {
        // Stops the refresh spinner for any failure; only a failed load-more undoes the page
        // increment, so the same page is asked for again on the next attempt.
        srlFragment.setRefreshing(false);
        if (adapter.getLoadMoreModule().isLoading()){
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * 会所活动列表
     */
    @Override
    public void clubactiveList(List<ActivitiesBean> activitiesBeans) {
        if (srlFragment!=null){
            srlFragment.setRefreshing(false);
        }
        // On refresh the old items are dropped before the new page is added, so a refresh that
        // returns nothing leaves an empty list and the empty view.
        if (isRefresh){
            list.clear();
            adapter.notifyDataSetChanged();
        }
        // A non-empty page is appended and the load-more footer reset; an empty page marks the end
        // so no further pages are requested automatically.
        if (activitiesBeans.size()>0){
            list.addAll(activitiesBeans);
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreComplete();
        }else {
            adapter.getLoadMoreModule().loadMoreEnd();
        }

    }

    /**
     * 活动列表
     */
    @Override
    public void activeList(List<ActiveModel> activeModels) {

    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        srlFragment.setRefreshing(false);
    }

    /**
     * 活动广告
     */
    @Override
    public void activeBanner(List<BannerModel> bannerModels) {
        // Rebuilds the banner with the fetched items.
        initBanner(bannerModels);
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    @Override
    public void activeInfo(ActiveModel activeModel) {
       // Copies the fetched activity fields into extras for the detail screen.
       Intent intent = new Intent(mContext, ActiveInfoActivity.class);
       intent.putExtra("title",activeModel.getTitle());
       intent.putExtra("content",activeModel.getContent());
       intent.putExtra("id",activeModel.getId());
       intent.putExtra("start",activeModel.getStartTime());
       intent.putExtra("end",activeModel.getEndTime());
       intent.putExtra("image",activeModel.getCover());
       startActivity(intent);
    }
}
