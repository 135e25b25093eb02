/*
 * Builds the shopping home screen: a horizontal strip of recommended goods and a tabbed pager with
 * one goods page per product category. initData sets up the strip, then asks ShopPresenter for the
 * category names and the recommended goods. The category reply builds the pager, giving each page
 * a GoodsFragment for its category name, and links the tabs to it. The recommendation reply fills
 * the strip. Tapping a recommended item opens its Android link in the Kepler web view, and the
 * more button opens GoodsRecommendActivity.
 */
package com.cyrolio.HomePage.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cyrolio.Base.BaseFragment;
import com.cyrolio.HomePage.Activity.GoodsRecommendActivity;
import com.cyrolio.HomePage.Adapter.RecommendGoodsAdapter;
import com.cyrolio.HomePage.Model.GoodsModel;
import com.cyrolio.HomePage.Presenter.ShopPresenter;
import com.cyrolio.HomePage.View.ShopView;
import com.cyrolio.R;
import com.google.android.material.tabs.TabLayout;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物首页
 */
public class ShopFragment extends BaseFragment<ShopPresenter> implements OnBannerListener, ShopView {
    @BindView(R.id.tab_home)
    TabLayout tabHome;
    @BindView(R.id.vp_shop)
    ViewPager vpShop;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.tv_more)
    TextView tvMore;
    private List<GoodsModel> recommendList = new ArrayList<>();
    private RecommendGoodsAdapter goodsAdapter;
    private List<Fragment> fragmentList;
    /**
     * Default attach parameters, passed each time a Kepler page is opened.
     */
    private KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();
    /**
     * Status callback for opening a Kepler page; the reported status is ignored.
     */
    OpenAppAction mOpenAppAction = new OpenAppAction() {
        @Override
        public void onStatus(int i, String s) {
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected ShopPresenter createPresenter() {
        return new ShopPresenter(this);
    }

    @Override
    protected void initData() {


        // Set up first, because product_list_recommand writes into goodsAdapter.
        initRecycler();
        mPresenter.product_category();
        mPresenter.product_list_recommand();
    }

    private void initViewPager(List<String> list) {
        // Keeps up to three pages on each side of the current one alive, so swiping between nearby
        // categories does not recreate them.
        vpShop.setOffscreenPageLimit(3);
        fragmentList = new ArrayList<>();
        // One page per category name, in the same order as the titles, so page i shows category i;
        // each page gets the name as type and a size of 2.
        for (int i = 0; i < list.size(); i++) {
            GoodsFragment goodsFragment = new GoodsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", list.get(i));
            bundle.putInt("size", 2);
            goodsFragment.setArguments(bundle);
            fragmentList.add(goodsFragment);
        }
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // hosting activity.
        MyPagerAdapter mAdapter = new MyPagerAdapter(getChildFragmentManager(), mContext,
                fragmentList, list);
        vpShop.setAdapter(mAdapter);

        //将TabLayout和ViewPager关联起来。
        tabHome.setupWithViewPager(vpShop);
    }


    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    public void OnBannerClick(Object data, int position) {

    }


    @Override
    public void resultSuccess(String msg) {

    }

    @Override
    public void resultFaild(String msg) {

    }

    @Override
    public void product_category_child(List<String> list) {

    }

    @Override
    public void product_list(List<GoodsModel> list) {

    }

    @Override
    public void product_category(List<String> list) {
        initViewPager(list);
    }

    @Override
    public void product_list_recommand(List<GoodsModel> list) {
        // Replaces the strip's items with the returned goods; the empty view appears if there are
        // none.
        goodsAdapter.setList(list);
    }

    private void initRecycler() {
        goodsAdapter = new RecommendGoodsAdapter(recommendList);
        rvRecommend.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvRecommend.setAdapter(goodsAdapter);
        rvRecommend.setItemAnimator(null);
        // A tap on any child view of an item opens the Android URL of recommendList at the tapped
        // position in the Kepler web view.
        goodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转京东联盟
                KeplerApiManager.getWebViewService().openAppWebViewPage(mContext, recommendList.get(position).getAndroidUrl(), mKeplerAttachParameter, mOpenAppAction);


            }
        });
        View view = View.inflate(mContext, R.layout.view_nodata, null);
        goodsAdapter.setEmptyView(view);
    }

    @OnClick(R.id.tv_more)
    public void viewClick(View view) {
        // tv_more is the only view the binding routes here.
        switch (view.getId()) {
            case R.id.tv_more:
                startActivity(GoodsRecommendActivity.class);
                break;
        }
    }


    /**
     * Pager adapter over prebuilt fragments. The page count comes from the title list, which has
     * to be as long as fragmentList; initViewPager builds both from the same category list.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;
        private List<String> list_Title;
        private Context context;


        public MyPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragmentList,
                              List<String> list_Title) {
            super(fm);
            this.context = context;
            this.fragmentList = fragmentList;
            this.list_Title = list_Title;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment for this page rather than creating a new one.
            return fragmentList.get(position);
        }

        //ViewPager的数量
        @Override
        public int getCount() {
            return list_Title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list_Title.get(position);
        }
    }


}
