/*
 * Shows a paged two-column grid of goods for the category id passed in the fragment arguments,
 * with an image banner above the grid, pull-to-refresh and load-more paging. initData reads the
 * id, asks the presenter for page 1 and for the banners, and builds the adapter, header and
 * footer. The presenter answers through goodsList, goodsBanner and resultFaild. The page counter
 * and the isRefresh flag are shared by onRefresh, the load-more listener and those callbacks: a
 * refresh replaces the list, a load-more appends to it, and a failed load-more steps the page
 * back. Tapping a grid item, or a banner whose type is 0, opens GoodsDetailsActivity with that
 * entry's id.
 */
package com.cyrolio.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.cyrolio.Adapter.FindAdapters;
import com.cyrolio.Adapter.ImageAdapter;
import com.cyrolio.Adapter.SpaceItemDecoration;
import com.cyrolio.Base.BaseFragment;
import com.cyrolio.Model.BannerBean;
import com.cyrolio.Model.GoodsComment;
import com.cyrolio.Model.GoodsType;
import com.cyrolio.Model.goods.Goods;
import com.cyrolio.Model.goods.GoodsInfo;
import com.cyrolio.Model.goods.GoodsList;
import com.cyrolio.R;
import com.cyrolio.Utils.ViewUtils;
import com.cyrolio.View.GoodsView;
import com.cyrolio.presenter.GoodsPresenter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsFragment extends BaseFragment<GoodsPresenter> implements GoodsView, SwipeRefreshLayout.OnRefreshListener, OnBannerListener {
    @BindView(R.id.rv_find)
    RecyclerView rvFind;
    @BindView(R.id.srl_home)
    SwipeRefreshLayout srlHome;
    private Banner findBanner;
    private FindAdapters adapters;
    /**
     * Number of the last page requested, starting at 1; load-more raises it before the request and
     * resultFaild lowers it again if that request fails.
     */
    private int page = 1;
    private List<BannerBean> beanList;
    /**
     * Tells goodsList whether to replace the list (true, after onRefresh or the first load) or
     * append to it (false, after load-more).
     */
    private boolean isRefresh = true;
    private String id;
    /**
     * Backs the adapter and is also what item clicks index into, so it must stay in step with what
     * the grid shows.
     */
    private List<Goods> goods = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods;
    }

    @Override
    protected GoodsPresenter createPresenter() {
        return new GoodsPresenter(this);
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // getArguments is null if no Bundle was set, so this fragment must be created with
        // arguments holding "id".
        Bundle bundle = getArguments();
        srlHome.setOnRefreshListener(this);
        id = bundle.getString("id");
        // isRefresh starts as true, so this first page replaces the empty list instead of
        // appending.
        mPresenter.getGoods( page, id,"");

        mPresenter.getBanner();
        View header = View.inflate(mContext, R.layout.goods_header, null);
        findBanner = header.findViewById(R.id.find_banner);
        //初始化适配器
        rvFind.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Spacing is given in dp and converted to pixels, so 10 becomes 30 px on a density-3
        // screen.
        rvFind.addItemDecoration(new SpaceItemDecoration(2, ViewUtils.dip2px(mContext, 10), false));
        adapters = new FindAdapters(goods);
        View f = View.inflate(mContext, R.layout.home_footer, null);
        adapters.addFooterView(f);
        adapters.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                intent.putExtra("id", goods.get(position).getId());
                startActivity(intent);
            }
        });
        adapters.getLoadMoreModule();
        // Load-more starts switched off; the first non-empty result turns it on in goodsList, so
        // an empty category never shows a load-more row.
        adapters.getLoadMoreModule().setEnableLoadMore(false);
        adapters.getLoadMoreModule().setAutoLoadMore(false);
        adapters.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapters.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapters.getLoadMoreModule().setPreLoadNumber(1);

        adapters.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The flag and the page number change before the request, so the result is
                // appended and a failure can undo exactly this one step, e.g. page 2 goes to 3 and
                // back to 2.
                isRefresh = false;
                page++;
                mPresenter.getGoods(page, id,"");
            }

        });

        rvFind.setAdapter(adapters);
        adapters.addHeaderView(header);

    }

    private void initBanner(List<String> datas) {

        findBanner.setAdapter(new ImageAdapter(datas))
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(mContext));

        findBanner.setOnBannerListener(this);
        findBanner.setIndicatorGravity(1);
        findBanner.start();
    }

    @Override
    public void resultFaild(String msg) {
        srlHome.setRefreshing(false);
        // A failed refresh leaves page at 1; only a failed load-more rolls the page back and marks
        // the load-more row as failed.
        if (!isRefresh) {
            page--;
            adapters.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void resultSuccess(String success) {

    }

    @Override
    public void goodsList(GoodsList goodsList) {
        srlHome.setRefreshing(false);
        // An empty page means no more data: paging is stopped and the end marker shown. After a
        // refresh, an empty result keeps the old items on screen.
        if (goodsList.getRecords().size() > 0) {
            if (isRefresh) {
                adapters.getLoadMoreModule().setEnableLoadMore(true);
                goods.clear();
                goods.addAll(goodsList.getRecords());

            } else {
                goods.addAll(goodsList.getRecords());
            }
            // The adapter gets the same list object, so clicks and grid positions refer to the
            // same entries.
            adapters.setList(goods);

        } else {
            adapters.getLoadMoreModule().loadMoreComplete();
            adapters.getLoadMoreModule().setEnableLoadMore(false);
            adapters.getLoadMoreModule().loadMoreEnd();

        }
    }

    @Override
    public void goodsComment(List<GoodsComment> goodsComment) {

    }

    @Override
    public void goodsType(List<GoodsType> goodsTypes) {

    }

    @Override
    public void goodsInfo(GoodsInfo goodsInfo) {

    }

    @Override
    public void goodsBanner(List<BannerBean> bannerBeans) {
        // Kept so OnBannerClick can look up the bean behind the clicked position; the strings
        // below follow the same order.
        beanList = bannerBeans;
        List<String> banners = new ArrayList<>();
        for (int i = 0; i < bannerBeans.size(); i++) {
            banners.add(bannerBeans.get(i).getBanner());
        }
        initBanner(banners);
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 with isRefresh set makes goodsList clear the old items and enable
        // load-more again.
        page = 1;
        isRefresh = true;
        srlHome.setRefreshing(true);
        mPresenter.getGoods(page, id, "");
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        // Only banners of type 0 open a product page; any other type is ignored on click.
        if (beanList.get(position).getBannerType() == 0) {
            Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
            intent.putExtra("id", beanList.get(position).getProductId());
            startActivity(intent);
        }
    }
}
