/*
 * Shows the user's group bookings as three tabs, each page holding a MyTeamFragment. A "status"
 * argument tells each page's fragment which records to show. The button opens ReleaseTeamActivity
 * in add mode. The inner MyPagerAdapter serves the fragments by position and the tab labels from a
 * parallel title list.
 */
package com.cyrolio.Mine.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Mine.Fragment.MyTeamFragment;
import com.cyrolio.Mine.Model.SkillsModel;
import com.cyrolio.Mine.Model.TeamList;
import com.cyrolio.Mine.Presenter.MyTeamPresenter;
import com.cyrolio.Mine.View.MyTeamView;
import com.cyrolio.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的约团
 */
public class MyTeamActivity extends BaseActivity<MyTeamPresenter> implements MyTeamView {


    @BindView(R.id.tab_team)
    TabLayout tabTeam;
    @BindView(R.id.vp_team)
    ViewPager vpTeam;
    @BindView(R.id.btn_code)
    Button btnCode;


    @OnClick(R.id.btn_code)
    public void btnClick() {
        Intent intent = new Intent(this, ReleaseTeamActivity.class);
        intent.putExtra("operation", "add");
        startActivity(intent);
    }

    @Override
    protected MyTeamPresenter createPresenter() {
        return new MyTeamPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_team;
    }


    @Override
    protected void initData() {
        TitleView titleView = new TitleView(this);
        titleView.textView.setText("我的约团");
        titleView.ib_title.setVisibility(View.GONE);

        initViewPager();

    }

    private void initViewPager() {
        List<String> list_Title = new ArrayList<>();
        list_Title.add("进行中");
        list_Title.add("已结束");
        list_Title.add("全部");

        List<Fragment> fragmentList = new ArrayList<>();

        // The tab index decides the status: 0 gives "4", 1 gives "5", and index 2 keeps the empty
        // string. For example, the third tab's fragment receives status "".
        for (int i = 0; i < list_Title.size(); i++) {
            String sign = "";
            if (i == 0) {
                sign = "4";//进行中
            } else if (i == 1) {
                sign = "5";//已结束
            }

            Bundle bundle = new Bundle();
            MyTeamFragment fragment = new MyTeamFragment();
            bundle.putString("status", sign);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);

        }

        // Titles and fragments must stay the same length and order, because the adapter counts
        // pages by titles but fetches fragments by the same index.
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), this, fragmentList, list_Title);
        vpTeam.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's getPageTitle, so it runs after
        // setAdapter.
        tabTeam.setupWithViewPager(vpTeam);
        // A limit of 3 keeps every page alive, so switching tabs does not recreate fragments.
        vpTeam.setOffscreenPageLimit(list_Title.size());

    }

    @Override
    public void resultSuccess(String msg) {

    }

    @Override
    public void resultFaild(String msg) {

    }

    @Override
    public void TeamList(List<TeamList> info) {

    }

    @Override
    public void skillsList(List<SkillsModel> info) {

    }

    /**
     * Pager adapter over fixed lists; position i returns fragmentList[i] and list_Title[i].
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragmentList;
        private List<String> list_Title;
        private Context context;

        public MyPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragmentList, List<String> list_Title) {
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
            // The page count comes from the titles, so a title with no matching fragment would
            // fail in getItem.
            return list_Title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list_Title.get(position);
        }
    }
}
