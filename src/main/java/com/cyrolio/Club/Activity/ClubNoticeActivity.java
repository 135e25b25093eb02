/*
 * Hosts two tabs for one club in a ViewPager: a message list and an audit list. The intent's "id"
 * and "page" extras go into one Bundle that both fragments share. "page" also picks the tab shown
 * first, and it decides whether the "data" extra is passed on.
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
import com.cyrolio.R;
import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClubNoticeActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tab_notice)
    TabLayout tabNotice;
    @BindView(R.id.vp_notice)
    ViewPager vpNotice;

    private Intent intent;

    @OnClick(R.id.ib_back)
    public void viewClick() {
        finish();
    }

    /**
     * No presenter here: this screen only builds the tabs, and the fragments do their own loading.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_club_notice;
    }

    @Override
    protected void initData() {
        intent = getIntent();
        String id = intent.getStringExtra("id");
        // The default of 0 opens the first tab when the caller sets no page.
        int page = intent.getIntExtra("page",0);
        initViewPager(id, page);
    }

    /**
     * 初始化viewpager
     *
     * @param id
     */
    private void initViewPager(String id, int page) {
        List<Fragment> list = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        String tag1 = "消息";
        String tag2 = "审核";
        titleList.add(tag1);
        titleList.add(tag2);
        // The same Bundle instance goes to both fragments, so each sees id, type and any forwarded
        // data.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("type", page);
        // The "data" extra is forwarded only when the screen opens on the second tab (page 1).
        if (page == 1) {
            Serializable data = intent.getSerializableExtra("data");
            bundle.putSerializable("data", data);
        }
        ClubMsgFragment msgFragment = new ClubMsgFragment();
        msgFragment.setArguments(bundle);
        list.add(msgFragment);
        ClubAuditFragment auditFragment = new ClubAuditFragment();
        auditFragment.setArguments(bundle);
        list.add(auditFragment);
        // Titles and fragments are added in the same order, so position 0 is the message tab and
        // position 1 the audit tab.
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), mContext, list, titleList);
        vpNotice.setAdapter(adapter);
        tabNotice.setupWithViewPager(vpNotice);
        // This has to follow setAdapter; ViewPager clamps an out-of-range index to a valid page.
        vpNotice.setCurrentItem(page);
        // A limit of 2 covers both pages, so neither fragment is destroyed when the user switches
        // tabs.
        vpNotice.setOffscreenPageLimit(2);
    }

}
