/*
 * Hosts a tabbed pager of three team lists for one owner. Each page is a TeamListFragment that
 * gets the same id, type and status arguments plus its own filter value (0, 1 or 2, in tab order).
 * The tabs take their titles from the pager adapter.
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

public class TeamStartFragment extends BaseFragment {

    @BindView(R.id.tab_mine)
    TabLayout tabMine;
    @BindView(R.id.vp_team)
    ViewPager vpTeam;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created because this fragment only builds pages and fetches no data.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_start;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    private void initViewPager(String id, int type, int status) {
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        titleList.add("全部");
        titleList.add("我发布的");
        titleList.add("我参与的");
        // The loop index becomes the filter, so the first title gets filter 0, the second 1 and
        // the third 2.
        for (int i = 0; i < titleList.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            bundle.putString("id", id);
            bundle.putInt("status", status);
            bundle.putInt("filter", i);
            Fragment teamList = new TeamListFragment();
            teamList.setArguments(bundle);
            fragmentList.add(teamList);
        }
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(), mContext, fragmentList, titleList);
        vpTeam.setAdapter(adapter);
        tabMine.setupWithViewPager(vpTeam);
        vpTeam.setCurrentItem(0);
        // A limit of 2 on each side of the current page keeps all three lists alive, so switching
        // tabs does not rebuild them or refetch their data.
        vpTeam.setOffscreenPageLimit(2);
    }

    @Override
    protected void initData() {
        // Arguments must be present. A missing type or status becomes 0 and is passed on to every
        // page.
        Bundle bundle = getArguments();
        String id = bundle.getString("id");
        int type = bundle.getInt("type", 0);
        int status = bundle.getInt("status", 0);
        initViewPager(id, type, status);
    }
}
