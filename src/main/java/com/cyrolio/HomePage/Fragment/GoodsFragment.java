/*
 * Shows a paged grid of goods for one category and opens a tapped product in the Kepler web view.
 * initData reads "type" and "size" from the arguments and builds one query map, keyed by category
 * when size is 2 and by subCategory otherwise, plus the "current" page. It requests page one from
 * ShopPresenter and then sets up the RecyclerView. Pull-to-refresh resets the page to 1 and sets
 * isRefresh, and the adapter's load-more callback clears isRefresh and advances the page; both
 * reuse the same map. product_list receives each page, replaces or appends, and tells the
 * load-more module whether more may follow.
 */
package com.cyrolio.HomePage.Fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.cyrolio.Adapter.SpaceItemDecoration;
import com.cyrolio.App;
import com.cyrolio.Base.BaseFragment;
import com.cyrolio.HomePage.Adapter.GoodsAdapter;
import com.cyrolio.HomePage.Model.GoodsModel;
import com.cyrolio.HomePage.Presenter.ShopPresenter;
import com.cyrolio.HomePage.View.ShopView;
import com.cyrolio.R;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsFragment extends BaseFragment<ShopPresenter> implements ShopView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_fragment)
    RecyclerView rvFragment;
    @BindView(R.id.srl_fragment)
    SwipeRefreshLayout srlFragment;
    @BindView(R.id.fragment_list)
    ConstraintLayout fragmentList;

    /**
     * Backing list handed to GoodsAdapter; the click handler indexes it by adapter position, so it
     * must hold exactly what the adapter shows.
     */
    private List<GoodsModel> goodsList = new ArrayList<>();
    private GoodsAdapter adapter;
    /**
     * True when the next product_list result should replace the list rather than append; it starts
     * true so the first load replaces.
     */
    private boolean isRefresh = true;
    private int page = 1;
    /**
     * Query parameters reused by every request; after initData only "current" changes.
     */
    private HashMap map;
    /**
     * Grid column count, which also picks the filter key: 2 means the type is sent as a category.
     */
    private int size;
    //京东信息
    private KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();
    //商品打开结果
    OpenAppAction mOpenAppAction = new OpenAppAction() {
        @Override
        public void onStatus(final int status, final String url) {
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initToolbar(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected ShopPresenter createPresenter() {
        return new ShopPresenter(this);
    }

    @Override
    public void lazyInit(View rootView, @Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        fragmentList.setBackgroundResource(R.color.white);
        fragmentList.setPadding(ScreenUtils.dip2px(mContext, 15f), 0, ScreenUtils.dip2px(mContext, 15f), 0);
        Bundle args = getArguments();
        String type = args.getString("type");
        // For example, size 2 with type "X" sends {category: X, current: 1}, and size 3 sends
        // {subCategory: X, current: 1}.
        size = args.getInt("size");
        srlFragment.setEnabled(true);
        map = new HashMap();
        if (size == 2) {
            map.put("category", type);
        } else {
            map.put("subCategory", type);
        }
        map.put("current", page);
        srlFragment.setOnRefreshListener(this);
        mPresenter.product_list(map);
        initRecycler();
    }

    private void initRecycler() {
        adapter = new GoodsAdapter(goodsList);
        rvFragment.setAdapter(adapter);
        // The same size value that chose the filter key sets the number of grid columns.
        rvFragment.setLayoutManager(new GridLayoutManager(getContext(), size));
        int spacingInPixels = ScreenUtils.dip2px(App.getContext(), 8f);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(spacingInPixels);
        rvFragment.addItemDecoration(spaceItemDecoration);
        rvFragment.setItemAnimator(null);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // position indexes goodsList, which is the list given to the adapter in the
                // constructor and in setList.
                KeplerApiManager.getWebViewService().openAppWebViewPage(mContext, goodsList.get(position).getAndroidUrl(), mKeplerAttachParameter, mOpenAppAction);
            }
        });
        adapter.getLoadMoreModule();
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // A first page shorter than the screen does not trigger load-more by itself;
        // setPreLoadNumber below starts the next load when one item remains unseen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        //设置是否在全部加载结束后，允许点击“加载全部”后重新加载
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        //设置提前加载条目
        adapter.getLoadMoreModule().setPreLoadNumber(1);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the coming result as an append and asks for the next page; from page 1
                // this sends current 2.
                isRefresh = false;
                page++;
                map.put("current", page);
                mPresenter.product_list(map);
            }
        });
        // The adapter shows this view while its list is empty.
        View inflate = View.inflate(mContext, R.layout.view_nodata, null);
        adapter.setEmptyView(inflate);
    }

    @Override
    public void resultSuccess(String msg) {
        // srlFragment can be null here because unbinding the views sets it to null before a late
        // result arrives.
        if (srlFragment != null)
            srlFragment.setRefreshing(false);
    }

    @Override
    public void resultFaild(String msg) {
        if (srlFragment != null)
            srlFragment.setRefreshing(false);
    }

    @Override
    public void product_category(List<String> categories) {

    }

    @Override
    public void product_category_child(List<String> categories) {

    }

    @Override
    public void product_list(List<GoodsModel> products) {
        if (srlFragment != null)
            srlFragment.setRefreshing(false);
        // On refresh the old items are dropped first, so the new page replaces them instead of
        // being appended.
        if (isRefresh) {
            goodsList.clear();
            adapter.notifyDataSetChanged();
        }
        // A non-empty page is appended and load-more is marked complete so another page can be
        // requested; an empty page calls loadMoreEnd to signal that no pages follow.
        if (products.size() > 0) {
            goodsList.addAll(products);
            adapter.setList(goodsList);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void product_list_recommand(List<GoodsModel> products) {

    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Shows the spinner, and resetting page to 1 with isRefresh set makes the result replace
        // the list.
        srlFragment.setRefreshing(true);
        page = 1;
        map.put("current", page);
        mPresenter.product_list(map);
    }
}
