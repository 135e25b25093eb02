/*
 * Shows a club's activities in two tabs of ActiveFragment pages. Each page gets the club id from
 * the intent and its tab index as "type": 0 for the first tab, 1 for the second. The ViewPager and
 * TabLayout are linked so the tabs follow swipes, and the back button closes the screen. Of the
 * ClubActiveView callbacks only activeList has a body, and it forwards the list to the adapter
 * field.
 */
package com.cyrolio.Club.Activity;

import android.os.Bundle;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Adapter.MyPagerAdapter;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Club.Adapter.ClubActiveMoreAdapter;
import com.cyrolio.Club.Model.ActivitiesBean;
import com.cyrolio.Club.Presenter.ClubActivePresenter;
import com.cyrolio.Club.View.ClubActiveView;
import com.cyrolio.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClubActiveActivity extends BaseActivity<ClubActivePresenter> implements ClubActiveView {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tab_mine)
    TabLayout tabMine;
    @BindView(R.id.vp_active)
    ViewPager vpActive;
    private ClubActiveMoreAdapter adapter;
    private boolean isRefresh = true;
    private HashMap map;
    private int page = 1;

    @OnClick(R.id.ib_back)
    public void viewClick() {
        finish();
    }

    @Override
    protected ClubActivePresenter createPresenter() {
        return new ClubActivePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_club_active;
    }

    @Override
    protected void initData() {
        String id = getIntent().getStringExtra("id");
        initViewPager(id);
    }

    @Override
    public void resultSuccess(String message) {

    }

    @Override
    public void resultFaild(String message) {

    }

    @Override
    public void activeInfo(ActivitiesBean info) {

    }

    @Override
    public void activeList(List<ActivitiesBean> activity) {
        adapter.setList(activity);
    }

    @Override
    public void scanResult(String checkState_msg) {

    }

    @Override
    public void signUp(String msg) {

    }

    private void initViewPager(String id) {
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        titleList.add("进行中");
        titleList.add("已结束");
        // One fragment is created per title, so the order of the titles fixes each fragment's
        // type; adding a title adds a page.
        for (int i = 0; i < titleList.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            bundle.putString("id", id);
            ActiveFragment activeFragment = new ActiveFragment();
            activeFragment.setArguments(bundle);
            fragmentList.add(activeFragment);
        }

        // Pages and titles share indices, so the tab labels line up with the fragments.
        vpActive.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mContext, fragmentList, titleList));
        tabMine.setupWithViewPager(vpActive);
        vpActive.setCurrentItem(0);
        // A limit of 2 keeps up to two pages on each side of the current one alive. With two
        // pages, neither is destroyed when switching tabs.
        vpActive.setOffscreenPageLimit(2);
    }
}
