/*
 * Hosts four fixed tab pages in a ViewPager linked to a SlidingTabLayout, under a search bar.
 * initData pushes the top bar below the status bar, builds the pager and listens for Enter in the
 * search field. The page listener keeps tag in step with the selected tab. On Enter, a BEvent of
 * type 115 carrying the query text and that tag is posted on EventBus. Tapping the search field or
 * the message button instead opens SearchActivity.
 */
package com.cyrolio.HomePage.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.cyrolio.Base.BaseFragment;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Event.BEvent;
import com.cyrolio.HomePage.Activity.SearchActivity;
import com.cyrolio.R;
import com.cyrolio.Utils.KeyBoardUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.luck.picture.lib.tools.ScreenUtils;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HomeTypeFragment extends BaseFragment {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ib_msg)
    ImageButton ibMsg;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.tab_home)
    SlidingTabLayout tabHome;
    @BindView(R.id.vp_find)
    ViewPager vpFind;

    /**
     * Tag of the page on screen; it starts as "find" to match item 0, which is shown first.
     */
    private String tag = "find";

    @OnClick({
            R.id.et_search,
            R.id.ib_msg
    })
    public void ibClick() {
        // Both the search field and the message button lead here and open the same SearchActivity.
        startActivity(SearchActivity.class);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When this fragment stops being visible, every Jzvd player is released so video does not
        // keep playing off-screen.
        if (!isVisibleToUser) {
            Jzvd.releaseAllVideos();
        }
    }

    private void initViewPager() {
        // Titles are held twice: list_Title drives the adapter's count and page titles, and
        // mTitles goes to the tab layout; both must keep the same order as the fragment list.
        List<String> list_Title = new ArrayList<>();
        list_Title.add("发现");
        list_Title.add("关注");
        list_Title.add("活动");
        list_Title.add("商城");
        String[] mTitles = new String[]{"发现", "关注", "活动", "商城"};
        ArrayList<Fragment> find = new ArrayList<Fragment>();
        find.add(new FindFragment());
        find.add(new AttentionFragment());
        find.add(new ActiveFragment());
        find.add(new ShopFragment());
        vpFind.setAdapter(new MyPagerAdapter(getChildFragmentManager(), getActivity(),
                find, list_Title));
        tabHome.setViewPager(vpFind, mTitles, getActivity(), find);
        vpFind.setCurrentItem(0);//设置view
        // A limit of 3 keeps the other three pages alive, so switching tabs does not recreate
        // them.
        vpFind.setOffscreenPageLimit(3);
        vpFind.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every page sets its own tag, so a search is tagged with the tab that is showing.
                switch (position) {
                    case 0:
                        tag = "find";
                        break;
                    case 1:
                        tag = "attention";
                        break;
                    case 2:
                        tag = "active";
                        break;
                    case 3:
                        tag = "shop";
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Serves the fragment instances from the given list; the count comes from the title list, so
     * both lists must be the same length.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private List<String> list_Title;
        private Context context;
        private List<Fragment> fragmentList;

        public MyPagerAdapter(FragmentManager fm, Context context,
                       List<Fragment> fragmentList, List<String> list_Title) {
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

    @Override
    protected BasePresenter createPresenter() {
        // This fragment works without a presenter.
        return null;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_type;
    }

    @Override
    protected void initToolbar(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void lazyInit(View rootView, @Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // The top margin equals the status bar height, so the search bar sits just below the
        // status bar.
        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) top.getLayoutParams();
        param.topMargin = ScreenUtils.getStatusBarHeight(mContext);
        top.setLayoutParams(param);
        initViewPager();
        etSearch.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one press posts one event instead of two.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    KeyBoardUtils.closeKeybord(etSearch);
                    BEvent event1 = new BEvent();
                    event1.setMessage(etSearch.getText().toString());
                    event1.setType(115);
                    event1.setTag(tag);
                    EventBus.getDefault().post(event1);
                }
                // Returning false lets the EditText still process the key itself.
                return false;
            }
        });
    }
}
