/*
 * Shows a venue's photos in a two-column paged grid, lets the user tick photos and delete them,
 * and opens a full-screen preview when one is tapped. initData builds one shared request map
 * (page, venue id from the arguments, mediaType 1) and asks the presenter for page 1. The
 * presenter answers through venues_photo, which replaces or extends the list that the adapter
 * shares. The load-more listener bumps the page and reuses the same map. Bus events switch
 * selection mode, delete, and reload; a successful delete posts the reload event back through the
 * bus, which starts again from page 1.
 */
package com.cyrolio.Venues.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.cyrolio.Base.BaseFragment;
import com.cyrolio.Club.Model.VenuesPhoto;
import com.cyrolio.Event.BEvent;
import com.cyrolio.R;
import com.cyrolio.Utils.FullyGridLayoutManager;
import com.cyrolio.Utils.GlideEngine;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.Venues.Adapter.PhotoAlbumAdapter;
import com.cyrolio.Venues.Presenter.PhotoAlbumPresenter;
import com.cyrolio.Venues.View.PhotoAlbumView;
import com.cyrolio.Venues.empty.PhotoNumber;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhotoAlbumFragment extends BaseFragment<PhotoAlbumPresenter> implements PhotoAlbumView {
    @BindView(R.id.rv_fragment)
    RecyclerView rvFragment;
    @BindView(R.id.srl_fragment)
    SwipeRefreshLayout srlFragment;
    private PhotoAlbumAdapter adapter;
    /**
     * True means the next venues_photo result replaces the rows (first load or reload); false
     * means it appends them (load more).
     */
    private boolean isRefresh = true;
    /**
     * Sent as "current"; starts at 1 and goes up by one for each load-more request.
     */
    private int page = 1;
    /**
     * Request parameters kept between calls so paging only has to overwrite "current"; it is
     * created in initData, so the reload branch of onEvent needs initData to have run first.
     */
    private HashMap map;
    /**
     * The same list object the adapter displays; checkbox clicks flip select flags on its items,
     * and deletion reads those flags back from here.
     */
    private List<VenuesPhoto> list;

    @Override
    protected PhotoAlbumPresenter createPresenter() {
        return new PhotoAlbumPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered when the view is created and unregistered in onDestroyView, so events are
        // handled only while the view exists.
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
        // 0: toggle selection boxes, 3: remove selected items, 119: reload from first page
        switch (event.getType()) {
            case 0:
                adapter.setPhotoVisible(event.isLike());
                break;
            case 3:
                // Collects the id of every ticked photo, and sends no request when none are
                // ticked; a separate local map is used so the paging map keeps its keys.
                List ids = new ArrayList<>();
                for (VenuesPhoto photo : list) {
                    if (photo.isSelect()) {
                        ids.add(photo.getId());
                    }
                }
                if (ids.size() > 0) {
                    HashMap map = new HashMap();
                    map.put("ids", ids);
                    mPresenter.photo_remove(map);
                }
                break;
            case 119:
                // Back to page 1 with refresh on, so the response replaces the current rows
                // instead of appending to them.
                isRefresh = true;
                page = 1;
                map.put("current", page);
                mPresenter.venue_photo(map);
                break;
        }
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Pull-to-refresh is switched off; reloads come from the type-119 event.
        srlFragment.setEnabled(false);
        String id = getArguments().getString("id");
        map = new HashMap();
        map.put("current", page);
        map.put("id", id);
        // mediaType is 1 here, while the video tab sends 0 through the same presenter call.
        map.put("mediaType", 1);
        mPresenter.venue_photo(map);
        // Creates the list and adapter that venues_photo fills when the page-1 response comes
        // back.
        initRecycler();
    }

    private void initRecycler() {
        list = new ArrayList<>();
        int spacingInPixels = ScreenUtils.dip2px(mContext, 16);
        // 16dp of padding on the left, top and right, none at the bottom.
        rvFragment.setPadding(spacingInPixels, spacingInPixels, spacingInPixels, 0);
        adapter = new PhotoAlbumAdapter(list);
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false);
        rvFragment.setLayoutManager(layoutManager);
        rvFragment.addItemDecoration(new GridSpacingItemDecoration(2,
                ScreenUtils.dip2px(mContext, 5), false));
        rvFragment.setAdapter(adapter);
        rvFragment.setItemAnimator(null);
        // The checkbox flips the item's select flag in place; a click on any other child view
        // opens a preview of the whole album starting at the tapped item.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            switch (view.getId()) {
                case R.id.cb_photo:
                    if (list.get(position).isSelect()) {
                        list.get(position).setSelect(false);
                    } else {
                        list.get(position).setSelect(true);
                    }
                    break;
                default:
                    // Every loaded URL becomes a LocalMedia so the preview can swipe through all
                    // of them; tapping position 2 of 5 opens the third of five.
                    List<LocalMedia> mData = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(list.get(i).getUrl());
                        mData.add(localMedia);
                    }
                    PictureSelector.create((Activity) getContext())
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .isGif(true)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, mData);
                    break;
            }
        });
        adapter.getLoadMoreModule();
        // Configures the adapter's load-more module, with load more itself switched off at this
        // point.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapter.getLoadMoreModule().setPreLoadNumber(1);
        // Each request asks for the next page and clears isRefresh so the result is appended;
        // after page 1 the next call sends current=2.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            isRefresh = false;
            page++;
            map.put("current", page);
            mPresenter.venue_photo(map);
        });
        // Shown by the adapter when the list is empty.
        View view = View.inflate(mContext, R.layout.view_nodata, null);
        adapter.setEmptyView(view);
    }

    @Override
    public void resultSuccess(String msg) {
        ToastUtil.showShortToast(mContext, msg);
        BEvent event = new BEvent();
        event.setType(119);
        EventBus.getDefault().post(event);
    }

    @Override
    public void resultFaild(String error) {
        ToastUtil.showShortToast(mContext, error);
    }

    @Override
    public void venues_photo(List<VenuesPhoto> list1) {
        // A refresh drops the old rows first. A non-empty page is appended and loading is marked
        // complete, while an empty page marks the end of the data; a refresh with 10 rows shows
        // 10, and a later empty page keeps those 10 and ends paging.
        if (isRefresh) {
            list.clear();
        }
        if (list1.size() > 0) {
            list.addAll(list1);
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void photo_number(PhotoNumber photoNumber) {

    }

}
