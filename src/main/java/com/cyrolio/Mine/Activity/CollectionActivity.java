/*
 * Shows the user's collections in a tab per collection type. CollectionPresenter returns the type
 * codes through collectType. initViewPager turns each code into a tab title and a
 * CollectionFragment that receives the code as its "type" argument. reFresh repeats the request
 * and builds a new pager adapter. Each adapter gets fresh fragment ids so new fragments are
 * created, not reattached. Video playback is handed to Jzvd for back presses and released on
 * pause.
 */
package com.cyrolio.Mine.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.HomePage.Fragment.CollectionFragment;
import com.cyrolio.Mine.Presenter.CollectionPresenter;
import com.cyrolio.Mine.View.CollectionView;
import com.cyrolio.Model.DynamicModel;
import com.cyrolio.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseActivity<CollectionPresenter> implements CollectionView {


    @BindView(R.id.tab_collection)
    TabLayout tabCollection;
    @BindView(R.id.vp_collection)
    ViewPager vpCollection;
    /**
     * Counts pager adapters created in this activity. Each MyPagerAdapter takes the next value as
     * its id generation.
     */
    private int pagerGeneration;

    @Override
    protected CollectionPresenter createPresenter() {
        return new CollectionPresenter(CollectionActivity.this);
    }

    @Override
    protected void initData() {
        TitleView titleView = new TitleView(CollectionActivity.this);
        titleView.textView.setText("收藏");
        titleView.ib_title.setVisibility(View.GONE);

        // No tabs exist until collectType arrives. The layout shows an empty pager until then.
        mPresenter.collect_type();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void reFresh() {
        mPresenter.collect_type();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when it used the back press itself, as with a fullscreen
        // player, and the activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops every player when the screen loses focus, so videos do not keep playing in the
        // background.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void resultFaild(String message) {
    }

    @Override
    public void resultSuccess(String message) {
    }

    private void initViewPager(List<String> list) {

        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // title is declared outside the loop. A code other than "0" to "3" keeps the previous
        // tab's title, or "" when it is the first entry.
        String title = "";
        for (int i = 0; i < list.size(); i++) {
            switch (list.get(i)) {
                case "0":
                    title = "动态";
                    break;
                case "1":
                    title = "攻略";
                    break;
                case "2":
                    title = "装备";
                    break;
                case "3":
                    title = "教学";
                    break;
            }
            titles.add(title);
            Bundle bundle = new Bundle();
            CollectionFragment collectionFragment = new CollectionFragment();
            // Each fragment gets its raw type code, not the display title, as the "type" argument.
            bundle.putString("type", list.get(i));
            collectionFragment.setArguments(bundle);
            fragments.add(collectionFragment);


        }
        vpCollection.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), CollectionActivity.this, fragments, titles));

        // setupWithViewPager reads getPageTitle for the tab labels. The offscreen limit of
        // titles.size() then keeps every page alive, so switching tabs does not reload a list.
        tabCollection.setupWithViewPager(vpCollection);
        //设置缓存相邻的多少个界面。
        vpCollection.setOffscreenPageLimit(titles.size());
    }

    /**
     * Declared as an inner class so the constructor can advance the activity's pagerGeneration.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;
        private List<String> titles;
        private Context context;
        private final long idBase;

        public MyPagerAdapter(@NonNull FragmentManager fm, Context context, List<Fragment> mFragmentList, List<String> titles) {
            super(fm);
            this.context = context;
            this.fragmentList = mFragmentList;
            this.titles = titles;
            // The generation sits in the upper 32 bits of every item id. The first adapter has
            // idBase 4294967296, so position 2 gets id 4294967298. After a refresh the second
            // adapter starts at 8589934592. FragmentPagerAdapter tags fragments by item id, so the
            // new ids stop it from reattaching fragments left by the earlier adapter.
            this.idBase = (long) (++pagerGeneration) << 32;
        }

        @Override
        public long getItemId(int position) {
            return idBase + position;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from titles. That matches fragmentList because initViewPager adds
            // one entry to each list per type.
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public void collectType(List<String> list) {
        initViewPager(list);

    }

    @Override
    public void collectList(List<DynamicModel> list) {

    }
}
