/*
 * Fragment backed by fragment_fitness with no presenter, holding fixed label arrays for a sort and
 * distance selector.
 */
package com.cyrolio;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.cyrolio.Adapter.GirdDropDownAdapter;
import com.cyrolio.Base.BaseFragment;
import com.cyrolio.Base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class FitnessFragment extends BaseFragment {

    CoordinatorLayout detailMain;

    /**
     * Two header labels: overall sort and distance.
     */
    private String[] headers = {"综合排序", "距离"};
    /**
     * Three sort choices: no preference, distance first, rating first.
     */
    private String[] citys = {"不限", "距离优先", "评分优先"};

    /**
     * Five distance limits, from no limit up to within 5 km.
     */
    private String[] ages = {"不限", "1km内", "2km内", "3km内", "5km内"};
    private GirdDropDownAdapter sortAdapter;
    private GirdDropDownAdapter distanceAdapter;
    private List<View> popupViews = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fitness;
    }


    private void initBanner() {


    }

    @Override
    protected void initData() {

    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected BasePresenter createPresenter() {
        // Null here means this fragment runs without a presenter.
        return null;
    }
}
