/*
 * Shows a tabbed pager of attention and fans lists, with a message page in front when the type
 * extra is 0. initData reads type, userId and page from the intent and builds the pager, giving
 * both list fragments the same bundle that carries userId. Selecting a tab swaps in a bold, black,
 * size-20 TextView as its custom view, and unselecting removes it. The activity has no presenter.
 */
package com.cyrolio;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MsgActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tab_msg)
    TabLayout tabMsg;
    @BindView(R.id.vp_msg)
    ViewPager vpMsg;

    private int type;
    private String userId = "";
    /**
     * Index of the page opened first. Its meaning depends on type, because the message page shifts
     * the other pages by one.
     */
    private int page = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg;
    }

    @OnClick(R.id.ib_back)
    public void close() {
        finish();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    protected void initData() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        // getStringExtra returns null when the extra is absent, which replaces the empty default,
        // and that null is what the fragments then receive.
        userId = intent.getStringExtra("userId");
        page = intent.getIntExtra("page", 0);

        initViewPager();
    }

    private void initViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> list_Title = new ArrayList<>();
        // With type 0 there are three pages: message, attention, fans. Any other type gives only
        // attention and fans, so page 0 then opens attention.
        if(type == 0) {
            fragmentList.add(new MsgFragment());
            list_Title.add("消息");
        }

        // A single Bundle serves as arguments for both fragments, so both read the same userId.
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        AttentionFragment attentionFragment = new AttentionFragment();
        FansFragment fansFragment = new FansFragment();
        fansFragment.setArguments(bundle);
        attentionFragment.setArguments(bundle);

        fragmentList.add(attentionFragment);
        fragmentList.add(fansFragment);

        list_Title.add("关注");
        list_Title.add("粉丝");

        vpMsg.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), this, fragmentList, list_Title));
        // setupWithViewPager creates the tabs from the adapter's page titles, so it must follow
        // setAdapter.
        tabMsg.setupWithViewPager(vpMsg);
        tabMsg.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView view=new TextView(mContext);
                view.setText(tab.getText());
                view.setTextSize(20);
                view.setTextColor(Color.BLACK);
                view.setTypeface(Typeface.DEFAULT_BOLD);
                tab.setCustomView(view);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // ViewPager clamps an out-of-range index to the last page, so page 2 with only two pages
        // opens fans.
        vpMsg.setCurrentItem(page);
    }

    /**
     * Serves fragments and titles from two parallel lists, which initViewPager fills to the same
     * length.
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
            // Counts titles, not fragments, so a title without a matching fragment would make
            // getItem throw.
            return list_Title.size();
        }

        //ViewPager与TabLayout绑定后，这里获取到PageTitle就是Tab的Text
        @Override
        public CharSequence getPageTitle(int position) {

            return list_Title.get(position);
        }

    }
}
