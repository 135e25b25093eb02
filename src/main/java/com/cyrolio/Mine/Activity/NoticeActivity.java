/*
 * Push-notification settings screen that sets its title bar, hides the title's image button, and
 * binds a single checkbox.
 */
package com.cyrolio.Mine.Activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.R;

/**
 * 推送通知
 */
public class NoticeActivity extends BaseActivity {


    @BindView(R.id.checkbox)
    CheckBox checkbox;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }


    @Override
    protected void initData() {
        TitleView titleView = new TitleView(this);
        titleView.textView.setText("推送通知");
        titleView.ib_title.setVisibility(View.GONE);
    }
}
