/*
 * Main screen with two pages in a NoScrollViewPager, so pages change only through setCurrent. The
 * fragments list fixes the page order: index 0 is home and index 1 is find. setCurrent maps a
 * bottom button's id to a page, while the add button opens ReleaseActivity instead of switching
 * pages.
 */
package com.cyrolio;

import android.widget.ImageButton;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.CustomView.NoScrollViewPager;
import com.cyrolio.activity.mine.ReleaseActivity;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * Older main screen: the home and find pages; the plus button between them opens video release.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.vp_main)
    NoScrollViewPager viewPager;
    @BindView(R.id.ib_home)
    ImageButton ibHome;
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.ib_find)
    ImageButton ibFind;
    @BindView(R.id.cv_main)
    CardView cv_main;

    /**
     * Pages in index order. The adapter returns these same instances, so each page always uses one
     * fragment.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        fragments.add(new HomeFragment());
        fragments.add(new FindFragment());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Opens on the home page.
        viewPager.setCurrentItem(0);
    }

    /**
     * Takes a bottom button; ids other than these three are ignored.
     */
    public void setCurrent(ImageButton ib) {
        switch (ib.getId()) {
            case R.id.ib_home:
                viewPager.setCurrentItem(0);
                break;
            case R.id.ib_find:
                viewPager.setCurrentItem(1);
                break;
            // Opens the release screen and leaves the current page as it was.
            case R.id.ib_add:
                startActivity(ReleaseActivity.class);
                break;
        }
    }
}
