/*
 * Screen with the "@我的" title and a list view from the activity_zan layout. It creates no
 * presenter.
 */
package com.cyrolio.activity.mine;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.R;

public class ZanActivity extends BaseActivity {


    @BindView(R.id.rv_zan)
    RecyclerView rvZan;

    @Override
    protected void initData() {
        // A TitleView is built around this activity, and its text view gets the title.
        TitleView title = new TitleView(this);
        title.textView.setText("@我的");

    }

    @Override
    protected BasePresenter createPresenter() {
        // Null means this screen runs without a presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zan;
    }
}
