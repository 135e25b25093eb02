/*
 * Search screen. The first Enter in the search box builds five tabbed result pages, each given the
 * query and a type number. Each later Enter posts the query on the event bus instead, tagged with
 * the current tab's title, so the existing pages can react. The flag field selects between these
 * two paths. Jzvd video handling lets the player consume back presses and releases all videos on
 * pause.
 */
package com.cyrolio.HomePage.Activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.cyrolio.Adapter.MyPagerAdapter;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Event.BEvent;
import com.cyrolio.HomePage.Fragment.SearchDynamicFragment;
import com.cyrolio.HomePage.Fragment.SearchFragment;
import com.cyrolio.R;
import com.cyrolio.Utils.KeyBoardUtils;
import com.google.android.material.tabs.TabLayout;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tab_search)
    TabLayout tabSearch;
    @BindView(R.id.vp_search)
    ViewPager vpSearch;
    private List<Fragment> fragmentList;
    private List<String> list_title;
    private int selectType = 0;
    /**
     * True until the first search has built the pages.
     */
    private boolean flag = true;
    /**
     * Maps each tab title to the type number passed to its page. The numbers differ from tab
     * order: "用户" is tab 0 but gets type 4, and "动态" is tab 1 with type 0.
     */
    private HashMap<String, Integer> titleMap = new HashMap<String, Integer>() {
        {
            put("用户", 4);
            put("动态", 0);
            put("教学", 3);
            put("攻略", 1);
            put("装备", 2);
        }
    };

    @Override
    protected BasePresenter createPresenter() {
        // This activity has no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        fragmentList = new ArrayList<>();
        list_title = new ArrayList();
        list_title.add("用户");
        list_title.add("动态");
        list_title.add("教学");
        list_title.add("攻略");
        list_title.add("装备");
        // Only the ACTION_DOWN of Enter triggers a search, so the key-up does not search twice.
        // Returning false lets the EditText still handle the key normally.
        etSearch.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                KeyBoardUtils.closeKeybord(etSearch);
                String string = etSearch.getText().toString();
                // The first search builds the pages; later searches are posted to them as events.
                if (flag) {
                    flag = false;
                    initViewPager(string);
                } else {
                    send(string);
                }
            }
            return false;
        });
    }

    @OnClick(R.id.tv_cancel)
    public void viewClick() {
        finish();
    }

    private void send(String value) {
        BEvent event = new BEvent();
        event.setMessage(value);
        // The event is sent with type 118 and the current tab's title as its tag, which is how a
        // page can tell whether the query is meant for it.
        event.setType(118);
        event.setTag(tabSearch.getTabAt(vpSearch.getCurrentItem()).getText().toString());
        EventBus.getDefault().post(event);
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the video player used the back press itself, and then
        // the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    private void initViewPager(String value) {
        // Keeps the parent from saving or restoring this pager's view state.
        vpSearch.setSaveFromParentEnabled(false);
        vpSearch.removeAllViews();
        fragmentList.clear();
        for (int i = 0; i < list_title.size(); i++) {
            // Tab 0 gets a SearchFragment, and every other tab gets a SearchDynamicFragment. Each
            // receives the query as "value" and the mapped "type", so i=1 ("动态") gets type 0.
            if (i == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("value", value);
                bundle.putInt("type", titleMap.get(list_title.get(i)));
                SearchFragment fragment = new SearchFragment();
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            } else {
                SearchDynamicFragment fragment = new SearchDynamicFragment();
                Bundle bundle = new Bundle();
                bundle.putString("value", value);
                bundle.putInt("type", titleMap.get(list_title.get(i)));
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            }
        }
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), mContext, fragmentList, list_title);
        adapter.notifyDataSetChanged();
        vpSearch.setAdapter(adapter);
        // TabLayout builds its tabs from the adapter's page titles.
        tabSearch.setupWithViewPager(vpSearch);
        // A limit of 5 is at least the page count minus one, so all five pages stay created and
        // can receive later search events.
        vpSearch.setOffscreenPageLimit(5);
    }
}
