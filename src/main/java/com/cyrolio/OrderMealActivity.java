/*
 * Shows the order meal layout with empty initData and no presenter, because createPresenter
 * returns null.
 */
package com.cyrolio;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;

public class OrderMealActivity extends BaseActivity{
    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_meal;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
