/*
 * Shows a paged, filterable list of personal practice entries near a location passed in under the
 * "address" argument. initData builds one shared request map from that location and asks the
 * presenter for page 1. The drop-down menu items, pull-to-refresh and load-more each edit that
 * same map and call training_list again, and the presenter answers through the view method
 * training_list. The isRefresh flag, set before each request, decides whether the answer replaces
 * the list or extends it. The menu is looked up inside initRecyclerView, so initMenu must run
 * after it.
 */
package com.cyrolio.Practice.Fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.cyrolio.App;
import com.cyrolio.Base.BaseFragment;
import com.cyrolio.CustomView.DropDownMenu;
import com.cyrolio.Mine.Model.TeamList;
import com.cyrolio.Practice.Activity.PersonalPracticeActivity;
import com.cyrolio.Practice.Adapter.ListDropDownAdapter;
import com.cyrolio.Practice.Adapter.PersonalPracticeAdapter;
import com.cyrolio.Practice.Model.PersonalModel;
import com.cyrolio.Practice.Presenter.PersonalPresenter;
import com.cyrolio.Practice.View.PersonalView;
import com.cyrolio.R;
import com.cyrolio.Utils.ToastUtil;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Implements PersonalView so the presenter made in createPresenter can push results back here;
 * TeamList belongs to that contract but is not used on this screen.
 */
public class PersonalPracticeFragment extends BaseFragment<PersonalPresenter> implements SwipeRefreshLayout.OnRefreshListener, PersonalView {
    @BindView(R.id.rv_fragment)
    RecyclerView rvFragment;
    @BindView(R.id.srl_fragment)
    SwipeRefreshLayout srlFragment;
    @BindView(R.id.fragment_list)
    ConstraintLayout fragmentList;
    private PersonalPracticeAdapter adapter;
    // 判断是下拉刷新还是上拉加载
    private boolean isRefresh = true;
    /**
     * Page number sent as "current"; every refresh or filter change resets it to 1, and only
     * onLoadMore raises it.
     */
    private int page = 1;
    /**
     * Backing list owned by this fragment and handed to the adapter; item clicks read ids from it
     * by adapter position, so it must stay in step with what the adapter shows.
     */
    private List<PersonalModel> list;
    DropDownMenu mDropDownMenu;
    /**
     * Raw map holding every request parameter (city, lat, lon, current, sex, orderColumn,
     * orderType); keys are only overwritten, never removed, so a filter picked earlier stays in
     * effect for later requests.
     */
    private HashMap map;
    /**
     * Tab titles in menu order (sort, sex, filter); each index matches the popup view added at the
     * same index in initMenu, and position 0 of each drop-down restores its tab title.
     */
    private String headers[] = {"智能排序", "不限性别", "筛选"};
    private String sexs[] = {"不限性别", "男性","女性"};
    private String sorts[] = {"智能排序", "距离优先", "人气优先"};
    private String chooses[] = {"筛选", "价格由低到高", "价格由高到低"};
    private List<View> popupViews = new ArrayList<>();

    /**
     * Asks for fine location permission; the granted branch does nothing and a denial only shows a
     * toast, and loading in initData does not wait on the result.
     */
    private void check() {
        XXPermissions.with(getActivity())
                .constantRequest()
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {


                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        ToastUtil.showShortToast(App.getContext(), "定位需获取位置权限");
                    }
                });


    }


    @Override
    protected PersonalPresenter createPresenter() {
        return new PersonalPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_practice_home;
    }


    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Stops the refresh spinner so a failed request does not leave it spinning.
        srlFragment.setRefreshing(false);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
        check();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Collapses an open popup before the fragment is torn down.
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // The location comes from the Bundle that PracticeFragment stores under "address", so this
        // fragment requires those arguments to be set before it starts.
        AMapLocation aMapLocation = (AMapLocation) getArguments().getParcelable("address");
        srlFragment.setOnRefreshListener(this);

        // initRecyclerView must come first because it assigns mDropDownMenu, which initMenu uses.
        initRecyclerView();
        initMenu();
        // The map is created after the listeners are attached; they read it only on user action,
        // by which time this method has filled it.
        map=new HashMap();
        map.put("city",aMapLocation.getCity());
        map.put("lat",aMapLocation.getLatitude());
        map.put("current",page);
        map.put("lon",aMapLocation.getLongitude());
        // First request: page 1 with isRefresh still true from its default, so the reply replaces
        // the empty list.
        mPresenter.training_list(map);
        fragmentList.setBackgroundResource(R.color.white);
    }

    /**
     * Builds three single-choice drop-downs and hands them to the DropDownMenu with a placeholder
     * content view; each item click marks the choice, updates the tab title, closes the popup,
     * edits the shared map and reloads from page 1.
     */
    private void initMenu() {
        final ListView sortView = new ListView(mContext);
        final ListDropDownAdapter sortAapter = new ListDropDownAdapter(mContext, Arrays.asList(sorts));
        sortView.setDividerHeight(0);
        sortView.setAdapter(sortAapter);

        final ListView sexsView = new ListView(mContext);
        final ListDropDownAdapter sexsAapter = new ListDropDownAdapter(mContext, Arrays.asList(sexs));
        sexsView.setDividerHeight(0);
        sexsView.setAdapter(sexsAapter);

        final ListView chooseView = new ListView(mContext);
        final ListDropDownAdapter chooseAdapter = new ListDropDownAdapter(mContext, Arrays.asList(chooses));
        chooseView.setDividerHeight(0);
        chooseView.setAdapter(chooseAdapter);

        popupViews.add(sortView);
        popupViews.add(sexsView);
        popupViews.add(chooseView);


        //add item click event
        sortView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sortAapter.setCheckItem(position);
                mDropDownMenu.setTabText(position == 0 ? headers[0] : sorts[position]);
                mDropDownMenu.closeMenu();
                // Sort and price filter write the same keys, so the latest pick wins; for example
                // distance (distance, asc) followed by price high to low leaves orderColumn as
                // price and orderType as desc.
                switch (position) {
                    //智能排序
                    case  0:
                    // Smart sort clears only orderColumn; orderType keeps whatever the last pick
                    // set.
                    map.put("orderColumn","");
                        break;
                    //距离优先
                    case 1:
                        map.put("orderType","asc");
                        map.put("orderColumn","distance");
                        break;

                    case 2://人气优先
                        map.put("orderType","desc");
                        map.put("orderColumn","service_num");
                        break;
                }
                    // A filter change restarts paging: page 1 with isRefresh true makes
                    // training_list clear the old rows before adding the new ones.
                    isRefresh = true;
                    page = 1;
                    map.put("current", page);
                    mPresenter.training_list(map);

            }
        });


        sexsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sexsAapter.setCheckItem(position);
                mDropDownMenu.setTabText(position == 0 ? headers[1] : sexs[position]);
                mDropDownMenu.closeMenu();
                // Sex is sent as "", "1" or "2" for menu positions 0, 1 and 2.
                switch (position) {
                    //不限性别
                    case  0:
                        map.put("sex","");
                        break;
                    //男性
                    case 1:
                        map.put("sex","1");
                        break;

                    case 2://女性
                        map.put("sex","2");
                        break;
                }
                isRefresh = true;
                page = 1;
                map.put("current", page);
                mPresenter.training_list(map);
            }
        });

        chooseView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chooseAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(position == 0 ? headers[2] : chooses[position]);
                mDropDownMenu.closeMenu();
                switch (position) {
                    //筛选
                    case  0:
                        // This resets both orderColumn and orderType.
                        map.put("orderColumn","");
                        map.put("orderType","");
                        break;
                    //价格由低到高
                    case 1:
                        map.put("orderColumn","price");
                        map.put("orderType","asc");
                        break;

                    case 2://价格由高到低
                        map.put("orderColumn","price");
                        map.put("orderType","desc");
                        break;
                }

                isRefresh = true;
                page = 1;
                map.put("current", page);
                mPresenter.training_list(map);
            }
        });

        //init context view
        TextView contentView = new TextView(mContext);
        // Zero height, so this placeholder takes no space below the tabs.
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        contentView.setText("内容显示区域");
        contentView.setGravity(Gravity.CENTER);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

        //init dropdownview
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView /*内容区域view*/);
    }

    /**
     * Sets up the adapter, the item click that opens the detail screen, load-more paging and the
     * empty view, and also fetches mDropDownMenu from the inflated view.
     */
    private void initRecyclerView() {
        rvFragment.setLayoutManager(new LinearLayoutManager(mContext));
        list = new ArrayList<>();
        adapter = new PersonalPracticeAdapter(list);
          mDropDownMenu = (DropDownMenu) view.findViewById(R.id.dropDownMenu);

        rvFragment.setItemAnimator(null);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(mContext, PersonalPracticeActivity.class);
                // The detail screen gets the item id under "id"; position indexes list, which
                // matches the adapter because setList is always given this same list.
                intent.putExtra("id",list.get(position).getId());
                startActivity(intent);
            }
        });

        adapter.getLoadMoreModule();
        // Load more starts disabled, so the listener below fires only while it is enabled; the
        // following settings govern how it behaves then.
        adapter.getLoadMoreModule().setEnableLoadMore(false);     //  是否可以加载更多
        adapter.getLoadMoreModule().setAutoLoadMore(true);        //  设置自动加载更多
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true); // 当列表不满一页时，是否开启加载更多功能。
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);     // 是否可点击重新加载更多数据
        adapter.getLoadMoreModule().setPreLoadNumber(1);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Appending: isRefresh false keeps existing rows, and page rises by one, for
                // example from 1 to 2, before the request.
                isRefresh = false;
                page += 1;
                map.put("current", page);
                mPresenter.training_list(map);

            }
        });


        View emptyView = View.inflate(mContext, R.layout.view_nodata, null);
        // The adapter shows this view whenever the list is empty, such as after a refresh that
        // returns no rows.
        adapter.setEmptyView(emptyView);
        rvFragment.setAdapter(adapter);

    }


    @Override
    public void onRefresh() {
        isRefresh = true;
        srlFragment.setRefreshing(true);
        page = 1;
        map.put("current",1);
        mPresenter.training_list(map);
    }


    @Override
    public void resultSuccess(String jsonNoEncrypt) {
        // Shows the raw response string as a toast.
        ToastUtil.showShortToast(mContext, jsonNoEncrypt);
    }

    @Override
    public void resultFaild(String msg) {
        srlFragment.setRefreshing(false);
        ToastUtil.showShortToast(mContext, msg);
    }

    @Override
    public void training_list(List<PersonalModel> response) {
        // The null check covers a reply arriving after the view bindings have been cleared.
        if (srlFragment != null) {
            srlFragment.setRefreshing(false);
        }

        // For a refresh or filter change the old rows are dropped first; for load-more they are
        // kept.
        if (isRefresh) {
            list.clear();
        }
        // A non-empty page is appended and load-more marked complete so another page can follow;
        // an empty page marks the end, so page 3 coming back empty after pages 1 and 2 leaves
        // those two shown and stops paging.
        if (response.size() > 0) {
            list.addAll(response);
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreEnd();
        }

    }

    @Override
    public void TeamList(List<TeamList> response) {

    }
}
