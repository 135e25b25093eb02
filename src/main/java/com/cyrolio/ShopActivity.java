/*
 * Activity that shows the activity_shop layout, with no presenter and no data setup of its own.
 */
package com.cyrolio;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;

public class ShopActivity extends BaseActivity
{

    @Override
    protected BasePresenter createPresenter()
    {
        return null;
    }

    @Override
    protected void initData()
    {

    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_shop;
    }
}
