/*
 * Hosts the practice screen: a top bar pushed below the status bar, an address label and a
 * two-page pager with tabs. initData requests fine location permission and, when it is granted,
 * starts LocationService; its callback passes the location to initViewPager, which stores it under
 * "address" in one Bundle shared by PersonalPracticeFragment and TeamTypeFragment. The pager stays
 * empty until a location arrives. Tapping the address label opens MapActivity for a result, and
 * the returned Address sets the label to its province.
 */
package com.cyrolio.Practice.Fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.cyrolio.App;
import com.cyrolio.Base.BaseFragment;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.MapActivity;
import com.cyrolio.Model.Address;
import com.cyrolio.R;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.Venues.Activity.VenuesActivity;
import com.cyrolio.service.LocationService;
import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

public class PracticeFragment extends BaseFragment {
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tab_practice)
    SlidingTabLayout tabPractice;
    @BindView(R.id.vp_practice)
    ViewPager vpPractice;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.ll_practice)
    LinearLayout llPractice;

    public PracticeFragment() {
        // Required empty public constructor
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_practice;
    }

    /**
     * No presenter: this fragment makes no requests itself, and loading happens in the child
     * fragments.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }


    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void initData() {
        // Uses the status bar height as the top margin so the top bar is not drawn beneath it.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rlTop.getLayoutParams();
        layoutParams.topMargin = getStatusBarHeight(mContext);
        rlTop.setLayoutParams(layoutParams);
        XXPermissions.with(getActivity())
                .constantRequest()
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // The location lookup starts only after permission is granted; on denial
                        // the pager is never built and only a toast appears.
                        LocationService.initLoc(callback);

                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        ToastUtil.showShortToast(App.getContext(), "定位需获取位置权限");
                    }
                });

    }

    /**
     * Receives the location from LocationService and builds the pager from it.
     */
    private LocationService.Callback callback = new LocationService.Callback() {
        @Override
        public void getLocation(AMapLocation response) {
            initViewPager(response);
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result data is read as an Address under "address"; only the province is
        // shown, and the location already given to the child fragments is not changed.
        if (null != data) {
            Address aMapLocation = (Address) data.getSerializableExtra("address");
            tvAddress.setText(aMapLocation.getProvince());
        }

    }

    /**
     * Both clicks arrive debounced from the binding class; the address tap checks permission again
     * before opening the map picker with request code 200.
     */
    @OnClick({R.id.tv_address, R.id.tv_venues})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                XXPermissions.with(getActivity())
                        .constantRequest()
                        .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .request(new OnPermission() {

                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                Intent intent = new Intent(mContext, MapActivity.class);
                                startActivityForResult(intent,200);

                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                ToastUtil.showShortToast(App.getContext(), "定位需获取位置权限");
                            }
                        });

                break;
            case R.id.tv_venues:
                startActivity(VenuesActivity.class);

                break;
        }
    }



    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    /**
     * 初始化ViewPager后的UI相关
     */
    private void initViewPager(AMapLocation response) {


        //Fragment集合
        List<Fragment> list_Fragment = new ArrayList<Fragment>();
        //标题集合
        List<String> list_Title = new ArrayList<String>();

        // Titles and fragments are added in the same order, so index 0 is the personal list and
        // index 1 the team list.
        list_Title.add("个人");
        list_Title.add("组团");
        // The same Bundle instance, holding the location as a Parcelable, becomes the arguments of
        // both fragments.
        Bundle bundle=new Bundle();
        bundle.putParcelable("address",response);
        // 创建第一个Fragment
        PersonalPracticeFragment personalFragment = new PersonalPracticeFragment();
        personalFragment.setArguments(bundle);
        list_Fragment.add(personalFragment );


        // 创建第二个Fragment
        TeamTypeFragment teamfragment = new TeamTypeFragment();
        teamfragment.setArguments(bundle);
        list_Fragment.add(teamfragment);

        vpPractice.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //ViewPager设置适配器
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), getActivity(), list_Fragment, list_Title);
        vpPractice.setAdapter(pagerAdapter);
        //TabLayout加载viewpager
        tabPractice.setViewPager(vpPractice);
        vpPractice.setCurrentItem(0);
        // An offscreen limit of 2 keeps both pages alive, so neither is destroyed while the other
        // is shown.
        vpPractice.setOffscreenPageLimit(2);
    }

    /**
     * 自定义PagerAdapter
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Fragments are served by position, while getCount uses list_Title, so both lists must be
         * the same length (two here).
         */
        private List<Fragment> fragmentList;
        private List<String> list_Title;
        private Context context;


        public MyPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragmentList,List<String> list_Title) {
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
            //生成页卡标题
            return list_Title.get(position);
        }


    }

    /**
     * Looks up the platform dimension "status_bar_height" by name and returns it in pixels; for
     * example a 24dp bar at 3x density gives 72.
     */
    public static int getStatusBarHeight(Context activity) {
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

}
