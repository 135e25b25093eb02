/*
 * Shows a tabbed list of recommended goods. initData sets the title and asks ShopPresenter for
 * child categories. When the presenter calls back product_category_child, the returned names
 * become the tabs. Each name gets its own GoodsFragment inside a ViewPager, and the TabLayout
 * mirrors the pager, so tab labels and pages come from the same list. The pager is built only once
 * that callback arrives.
 */
package com.cyrolio.HomePage.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.HomePage.Adapter.GoodsAdapter;
import com.cyrolio.HomePage.Fragment.GoodsFragment;
import com.cyrolio.HomePage.Model.GoodsModel;
import com.cyrolio.HomePage.Presenter.ShopPresenter;
import com.cyrolio.HomePage.View.ShopView;
import com.cyrolio.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 */
public class GoodsRecommendActivity extends BaseActivity<ShopPresenter> implements ShopView {

    /**
     * Both views are assigned by GoodsRecommendActivity_ViewBinding from these layout ids and set
     * back to null when it unbinds.
     */
    @BindView(R.id.tab_home)
    TabLayout tabHome;
    @BindView(R.id.vp_shop)
    ViewPager vpShop;
    /**
     * Holds one fragment per category title, in title order; a new list replaces it on each
     * initViewPager call.
     */
    private List<Fragment> fragmentList;
    private GoodsAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_recommend;
    }

    @Override
    protected ShopPresenter createPresenter() {
        return new ShopPresenter(this);
    }

    @Override
    protected void initData() {
        TitleView titleView = new TitleView(this);
        titleView.textView.setText("人气推荐");
        // The title bar's image button is hidden, so only the text shows.
        titleView.ib_title.setVisibility(View.GONE);
        // The result comes back through product_category_child, which builds the pager from it.
        mPresenter.product_category_child();
    }

    private void initViewPager(List<String> list_title) {
        // Keeping as many offscreen pages as there are tabs keeps every fragment alive once
        // created; for example, 4 titles give a limit of 4. ViewPager raises a limit below 1 to 1,
        // as happens for an empty list.
        vpShop.setOffscreenPageLimit(list_title.size());
        fragmentList = new ArrayList<>();
        for (int i = 0; i < list_title.size(); i++) {
            GoodsFragment fragment = new GoodsFragment();
            Bundle bundle = new Bundle();
            // Each fragment receives its category title as "type" and a fixed "size" of 3 through
            // its arguments, which the fragment keeps across recreation.
            bundle.putString("type", list_title.get(i));
            bundle.putInt("size", 3);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), mContext, fragmentList, list_title);
        vpShop.setAdapter(adapter);
        // Tabs are built from the adapter's page titles, so each tab label matches the fragment at
        // the same index.
        tabHome.setupWithViewPager(vpShop);
    }

    @Override
    public void resultSuccess(String send_success) {

    }

    @Override
    public void resultFaild(String msg) {

    }

    @Override
    public void product_category(List<String> list) {

    }

    @Override
    public void product_category_child(List<String> list) {
        // The category names from the presenter drive both the fragments and the tab labels.
        initViewPager(list);
    }

    @Override
    public void product_list(List<GoodsModel> mList) {

    }

    @Override
    public void product_list_recommand(List<GoodsModel> mList) {

    }

    /**
     * Serves pages from a prebuilt fragment list and labels them from a parallel title list; both
     * lists must have the same length and order.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private Context context;
        private List<String> list_Title;
        private List<Fragment> fragmentList;

        public MyPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragmentList, List<String> list_Title) {
            super(fm);
            this.context = context;
            this.fragmentList = fragmentList;
            this.list_Title = list_Title;
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is consulted only when the FragmentManager has no fragment for this position
            // yet, so the same instance from the list is reused.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from the titles, so a shorter fragment list would make getItem throw
            // for the missing positions.
            return list_Title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list_Title.get(position);
        }
    }


}
