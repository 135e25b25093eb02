/*
 * Shows a paged two-column grid of photo albums, chosen by the "type" extra: 0 calls photo_list
 * and any other value calls team_photo_list. The first load, swipe refresh, load-more and an
 * EventBus-triggered reload all share the same request map and page counter. Results land in
 * clubList_photo, which replaces or extends the list depending on isRefresh. When "roll" is 0, a
 * footer tile opens CreatePhotoActivity. The activity registers with the EventBus in initData and
 * unregisters in onDestroy.
 */
package com.cyrolio.Club.Activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Club.Adapter.ClubTeamAdapter2;
import com.cyrolio.Club.Model.ClubPhoto;
import com.cyrolio.Club.Presenter.ClubPhotoPresenter;
import com.cyrolio.Club.View.ClubPhotoView;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Event.BEvent;
import com.cyrolio.R;
import com.cyrolio.Utils.FullyGridLayoutManager;
import com.cyrolio.Venues.Activity.PhotoInfoActivity;
import com.cyrolio.Venues.empty.PhotoRecords;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClubPhotoActivity extends BaseActivity<ClubPhotoPresenter> implements ClubPhotoView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    /**
     * The adapter is built on this same list instance, and the item click handler reads albums
     * from it by position.
     */
    private List<ClubPhoto> list;

    private HashMap map;
    private String id;
    private ClubTeamAdapter2 mAdapter;

    private boolean isRefresh = true;
    private int page = 1;

    /**
     * 0 selects club albums and other values team albums; the value is also passed on to the
     * screens opened from here.
     */
    private int type;
    /**
     * Only a value of 0 shows the create-album footer.
     */
    private int roll;

    @Override
    protected ClubPhotoPresenter createPresenter() {
        return new ClubPhotoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_club_photo;
    }

    @Override
    protected void initData() {
        // This registration is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        refresh.setOnRefreshListener(this);
        TitleView titleView = new TitleView(this);
        titleView.ib_title.setVisibility(View.GONE);
        titleView.textView.setText("相册");
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        type = intent.getIntExtra("type", 0);
        roll = intent.getIntExtra("roll", 0);
        // Must run after id, type and roll are read, because the footer and its click handler use
        // them.
        initRecycler();

        map = new HashMap();
        map.put("id", id);
        map.put("current", page);
        if (type == 0) {
            mPresenter.photo_list(map);
        } else {
            mPresenter.team_photo_list(map);
        }
    }

    private void initRecycler() {
        list = new ArrayList<>();
        mAdapter = new ClubTeamAdapter2(list);
        // The footer is added only when roll is 0; with roll=1, for example, the grid has no
        // create entry.
        if (roll == 0) {
            View inflate1 = View.inflate(mContext, R.layout.view_photo_footer, null);
            inflate1.setOnClickListener(view -> {
                Intent intent2 = new Intent(mContext, CreatePhotoActivity.class);
                intent2.putExtra("id", id);
                intent2.putExtra("type",type);
                startActivity(intent2);
            });
            mAdapter.addFooterView(inflate1);
        }
        mAdapter.getLoadMoreModule();
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Unlike the message list, load-more may fire even when the first page does not fill the
        // screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        mAdapter.getLoadMoreModule().setPreLoadNumber(1);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isRefresh = false;
                page++;
                map.put("current", page);
                if (type == 0) {
                    mPresenter.photo_list(map);
                } else {
                    mPresenter.team_photo_list(map);
                }
            }
        });
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        rvPhoto.setLayoutManager(manager);
        int spanCount = 2; // 2 columns
        // The 10 is in dp and is converted to pixels for the screen density; includeEdge also puts
        // spacing on the outer edges of the grid.
        int spacing = 10; // 10dp
        boolean includeEdge = true;
        rvPhoto.addItemDecoration(new GridSpacingItemDecoration(spanCount, ScreenUtils.dip2px(mContext, spacing), includeEdge));
        rvPhoto.setItemAnimator(null);
        // Lays the footer out as a grid cell instead of a full-width row.
        mAdapter.setFooterViewAsFlow(true);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent1 = new Intent(mContext, PhotoInfoActivity.class);
            // position indexes the list that backs the adapter, so the album id matches the tapped
            // tile.
            intent1.putExtra("id", list.get(position).getId());
            intent1.putExtra("type", type);
            startActivity(intent1);
        });
        rvPhoto.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on a background thread; only events whose type is 119 restart paging at page 1 and
     * reload.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(BEvent event) {
        if (event.getType() == 119) {
            isRefresh = true;
            page = 1;
            map.put("current", 1);
            if (type == 0) {
                mPresenter.photo_list(map);
            } else {
                mPresenter.team_photo_list(map);
            }
        }
    }

    @Override
    public void clubList_info(ClubPhoto clubPhoto) {

    }

    @Override
    public void clubList_photo(List<ClubPhoto> clubPhotos) {
        refresh.setRefreshing(false);
        if (isRefresh) { //如果是刷新状态，需要清空之前的数据
            list.clear();
        }
        // There is no short-page check here, so paging ends only when a request comes back empty,
        // e.g. page 3 returning 0 items triggers loadMoreEnd.
        if (clubPhotos.size() > 0) {
            list.addAll(clubPhotos);
            mAdapter.setList(list);
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            // After a refresh that returns nothing, the grid is left empty apart from any footer.
            mAdapter.setList(list);
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void clubList_records(List<PhotoRecords> photoRecords) {

    }

    @Override
    public void resultSuccess(String msg) {

    }

    @Override
    public void resultFaild(String msg) {

    }

    /**
     * Uses the same reset as onEvent; clubList_photo turns the refresh spinner off when the result
     * arrives.
     */
    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        map.put("current", 1);
        if (type == 0) {
            mPresenter.photo_list(map);
        } else {
            mPresenter.team_photo_list(map);
        }
    }
}
