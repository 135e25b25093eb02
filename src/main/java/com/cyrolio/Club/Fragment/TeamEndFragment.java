/*
 * Uses one fragment class for two roles: a container that holds three tabbed pages, and the pages
 * themselves. A fragment created without a "type" argument builds a ViewPager whose three pages
 * are new instances of this same class, each given a "type" of 0, 1 or 2. The pages carry that
 * argument, so they skip building a pager of their own. No presenter is created.
 */
package com.cyrolio.Club.Fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cyrolio.Adapter.MyPagerAdapter;
import com.cyrolio.Base.BaseFragment;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

//结束约团
public class TeamEndFragment extends BaseFragment {
    @BindView(R.id.tab_mine)
    TabLayout tabMine;
    @BindView(R.id.vp_team)
    ViewPager vpTeam;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_start;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    private void initViewPager() {
        List<Fragment> listFragment = new ArrayList<>();
        List<String> listTitle = new ArrayList<>();
        listTitle.add("全部");
        listTitle.add("我参与的");
        listTitle.add("我发布的");
        // Tab index becomes the page's "type": 0 for all, 1 for joined and 2 for published,
        // matching the title order.
        for (int i = 0; i < listTitle.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            TeamEndFragment fragment = new TeamEndFragment();
            fragment.setArguments(bundle);
            listFragment.add(fragment);
        }
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(), mContext, listFragment,
                listTitle);
        vpTeam.setAdapter(adapter);
        //将ViewPager和TabLayout绑定在一起
        tabMine.setupWithViewPager(vpTeam);
        vpTeam.setCurrentItem(0);
        // A limit of 2 keeps both other pages alive beside the current one, so all three tabs stay
        // created while switching.
        vpTeam.setOffscreenPageLimit(2);
    }

    @Override
    protected void initData() {
        // Only the top-level screen builds the pager; tab pages carry a "type" argument.
        if (getArguments() == null || !getArguments().containsKey("type")) {
            initViewPager();
        }
    }
}
