/*
 * Lists sports venues by category for a chosen location, with one pager tab per category. The
 * location map arrives in the launching intent as "position", and its cityName fills the address
 * label. The presenter's category reply then builds a SportFragment per category, each given the
 * category id and the same map as arguments. Tapping the address opens PositionActivity, and the
 * returned location rewrites every fragment's arguments before a BEvent is posted so the pages
 * reload.
 */
package com.cyrolio.activity.sport;

import android.content.Context;
import android.content.Intent;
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
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Model.SportInfo;
import com.cyrolio.Model.SportMore;
import com.cyrolio.Model.SportType;
import com.cyrolio.Model.plan.Intake;
import com.cyrolio.R;
import com.cyrolio.View.SportView;
import com.cyrolio.activity.address.PositionActivity;
import com.cyrolio.Event.BEvent;
import com.cyrolio.presenter.SportPresenter;
import com.google.android.material.tabs.TabLayout;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SportActivity extends BaseActivity<SportPresenter> implements SportView {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address_sport)
    TextView tvAddressSport;
    @BindView(R.id.tab_sport)
    TabLayout tabSport;
    @BindView(R.id.vp_sport)
    ViewPager vpSport;

    /**
     * Location map read by key; cityName is shown, and the whole map is handed on to each page.
     */
    private HashMap<String, Object> map;
    private List<SportType> typeList;
    private MyPagerAdapter adapter;
    private List<Fragment> fragmentList;

    @OnClick(R.id.tv_address_sport)
    public void tvClick() {
        // Request code 1 is not checked on return, so any result carrying data counts as a new
        // location.
        startActivityForResult(new Intent(mContext, PositionActivity.class), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Fragments read the location from their arguments, so the loop below must run before
            // the event is posted; its null checks skip it if categories have not arrived yet.
            map = (HashMap<String, Object>) data.getSerializableExtra("position");
            tvAddressSport.setText(map.get("cityName").toString());
            for (int i = 0; typeList != null && fragmentList != null && i < typeList.size(); i++) {
                Bundle buder = new Bundle();
                buder.putInt("id", typeList.get(i).getVenueCategoryId());
                buder.putSerializable("position", map);
                fragmentList.get(i).setArguments(buder);
            }
            // SportFragment instances register on this bus in onCreateView and reload page 1 in
            // onEvent from the rewritten arguments.
            BEvent bEvent = new BEvent();
            bEvent.setType(0);
            EventBus.getDefault().post(bEvent);
        }
    }

    @Override
    protected SportPresenter createPresenter() {
        return new SportPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sport;
    }

    @Override
    protected void initData() {
        // The launching intent must carry a "position" map with a cityName, or this throws.
        map = (HashMap<String, Object>) getIntent().getSerializableExtra("position");
        tvAddressSport.setText(map.get("cityName").toString());
        //标题
        TitleView tv = new TitleView(this);
        tv.textView.setText("运动圈");
        tv.textView.setTextSize(18f);
        vpSport.offsetLeftAndRight(0);
        // Tabs are only built once the category list comes back to resultSuccess(List).
        mPresenter.getType();
    }

    @Override
    public void resultSuccess(Intake intake) {

    }

    @Override
    public void resultSuccess(SportInfo sportInfo) {

    }

    @Override
    public void resultSportMore(List<SportMore> list) {

    }

    @Override
    public void resultSuccess(List<SportType> list) {
        typeList = new ArrayList<>();
        typeList = list;

        List<String> list_Title;
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();
        // Titles and fragments are added in the same order, so index i in both lists is the same
        // category.
        for (int i = 0; i < list.size(); i++) {
            list_Title.add(list.get(i).getVenueCategoryName());
            SportFragment fragment = new SportFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("id", list.get(i).getVenueCategoryId());
            bundle.putSerializable("position", map);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        adapter = new MyPagerAdapter(getSupportFragmentManager(), this, fragmentList, list_Title);
        vpSport.setAdapter(adapter);
        // Keeps every page's view alive, so each fragment stays registered for the reload event
        // and keeps its loaded rows when swiped away.
        vpSport.setOffscreenPageLimit(list_Title.size());
        tabSport.setupWithViewPager(vpSport);
    }

    @Override
    public void resultSuccess(String msg) {

    }

    @Override
    public void resultFaild(String msg) {

    }


    //适配器
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;
        private List<String> list_Title;
        private Context context;


        /**
         * Page count comes from the title list, which has the same length as the fragment list
         * because both are filled in the same loop.
         */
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

            return list_Title.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {

            return list_Title.get(position);
        }
    }
}
