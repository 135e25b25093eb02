/*
 * Shows the user's phone number and opens EditMobileActivity to change it. The number first comes
 * from the "mobile" intent extra, then onStart replaces it with the value stored in MMKV, so
 * returning from the edit screen shows the updated number.
 */
package com.cyrolio.Mine.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.R;
import com.cyrolio.Utils.MmkvUtils;

public class MobileActivity extends BaseActivity {


    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mobile;
    }

    @Override
    protected void initData() {
        TitleView titleView=new TitleView(this);
        titleView.textView.setText("手机号码");
        titleView.ib_title.setVisibility(View.GONE);
        String mobile=getIntent().getStringExtra("mobile");
        tvMobile.setText(mobile);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, because this screen makes no requests.
        return null;
    }

    @OnClick(R.id.btn_commit)
    public void viewClick(){
        startActivity(new Intent(this,EditMobileActivity.class));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-reading storage on each onStart keeps the display current after EditMobileActivity
        // changes the number.
        String mobile=MmkvUtils.getStringValue("mobile");
        tvMobile.setText(mobile);
    }
}
