/*
 * Shows the club's teams in two tabs, "进行中" and "已结束", each a TeamStartFragment in a ViewPager
 * linked to the TabLayout. Every fragment receives the "id" and "type" extras from the starting
 * intent, plus a "status" equal to its tab index. No presenter is created.
 */
package com.cyrolio.Club.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Adapter.MyPagerAdapter;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Club.Fragment.TeamStartFragment;
import com.cyrolio.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ClubTeamActivity extends BaseActivity {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tab_team)
    TabLayout tabTeam;
    @BindView(R.id.vp_mine)
    ViewPager vpMine;

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter, so mPresenter stays null here.
        return null;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // "type" defaults to 0 when the extra is absent.
        initViewPager(intent.getStringExtra("id"),intent.getIntExtra("type",0));
    }

    @OnClick(R.id.ib_back)
    public void viewClick() {
        finish();
    }

    private void initViewPager(String id,int type) {
        List<Fragment> list = new ArrayList<>();
        List<String> title = new ArrayList<>();
        title.add("进行中");
        title.add("已结束");
        for (int i = 0; i < title.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("type",type);
            // The status is the tab index: 0 for the first tab, 1 for the second.
            bundle.putInt("status", i);
            bundle.putString("id",id);
            TeamStartFragment fragment = new TeamStartFragment();
            fragment.setArguments(bundle);
            list.add(fragment);
        }
        //创建ViewPager适配器
        MyPagerAdapter myAdapter = new MyPagerAdapter(getSupportFragmentManager(), mContext, list, title);
        vpMine.setAdapter(myAdapter);
        //tab和viewPager关联在一起
        tabTeam.setupWithViewPager(vpMine);
        vpMine.setCurrentItem(0);
        // With a limit of 2, both pages stay alive when the user switches tabs.
        vpMine.setOffscreenPageLimit(2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_club_team;
    }
}
