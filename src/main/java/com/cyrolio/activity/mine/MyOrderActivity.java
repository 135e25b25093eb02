/*
 * Shows the user's orders as five fragment pages in a ViewPager, with a TabLayout whose tab labels
 * come from a parallel list of titles. The search field does not take typing here: it is made
 * non-focusable, and tapping it opens SearchOrderActivity. The screen has no presenter. initData
 * builds the title and fragment lists in matching order, and the inner adapter pairs them by
 * index.
 */
package com.cyrolio.activity.mine;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.R;
import com.cyrolio.activity.SearchOrderActivity;
import com.cyrolio.fragment.AllOrderFragment;
import com.cyrolio.fragment.CancelOrderFragment;
import com.cyrolio.fragment.CompleteOrderFragment;
import com.cyrolio.fragment.UnpaidOrderFragment;
import com.cyrolio.fragment.UnreceivedOrderFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tab_order)
    TabLayout tabOrder;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;

    @OnClick(R.id.ib_back)
    public void ibClick() {
        finish();
    }

    @OnClick(R.id.et_search)
    public void etClick() {
        // Opens the separate search screen. This activity stays on the back stack.
        startActivity(SearchOrderActivity.class);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter, because this screen makes no requests of its own. Its pages are separate
        // fragments.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initData() {
        // Without focus, a tap neither opens the keyboard nor places a cursor. It only reaches the
        // click handler etClick.
        etSearch.setFocusable(false);
        // Title i labels fragment i. Both lists must have the same length and order.
        List<String> list_Title=new ArrayList<>();
        list_Title.add("全部");
        list_Title.add("待付款");
        list_Title.add("待收货");
        list_Title.add("待发货");
        list_Title.add("待评价");
        List<Fragment> fragmentList=new ArrayList<>();
        AllOrderFragment allOrderFragment=new AllOrderFragment();
        UnpaidOrderFragment unpaidOrderFragment=new UnpaidOrderFragment();
        UnreceivedOrderFragment unreceivedOrderFragment=new UnreceivedOrderFragment();
        CompleteOrderFragment completeOrderFragment=new CompleteOrderFragment();
        CancelOrderFragment cancelOrderFragment=new CancelOrderFragment();
        fragmentList.add(allOrderFragment);
        fragmentList.add(unpaidOrderFragment);
        fragmentList.add(unreceivedOrderFragment);
        fragmentList.add(completeOrderFragment);
        fragmentList.add(cancelOrderFragment);
        // With five pages, any page is at most four positions away. A limit of 5 therefore keeps
        // every page's fragment attached while switching tabs.
        vpOrder.setOffscreenPageLimit(5);
        vpOrder.setAdapter(new MyPagerAdapter(getSupportFragmentManager(),this,fragmentList,list_Title));
        // The TabLayout builds one tab per adapter page, labelled from getPageTitle, and keeps its
        // selection in step with paging.
        tabOrder.setupWithViewPager(vpOrder);
    }
    /**
     * Serves the same fragment instances passed in. FragmentPagerAdapter asks getItem only for
     * positions that have no fragment yet in the manager.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private Context context;
        private List<Fragment> fragmentList;
        private List<String> list_Title;
        public MyPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragmentList,
                              List<String> list_Title) {
            super(fm);
            this.context = context;
            this.fragmentList = fragmentList;
            this.list_Title = list_Title;
        }
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
        @Override
        public int getCount() {
            // The page count comes from the title list. If the fragment list were shorter, getItem
            // would throw IndexOutOfBoundsException for the missing positions.
            return list_Title.size();
        }
        /**
         * 使用tablelayou+viewpage显示在其顶部标签
         *
         * @param position
         * @return
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return list_Title.get(position);
        }
    }
}
