/*
 * Screen that only supplies its layout to BaseActivity; it creates no presenter, returning null,
 * and its initData does nothing.
 */
package com.cyrolio.Venues.Activity;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.R;

public class BusinessHoursActivity extends BaseActivity {
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_hours;
    }

    @Override
    protected void initData() {

    }
}
