/*
 * Shows the locally stored mobile number and lets the user register or log in with it in one tap,
 * or go to the full login screen. The register button sends only the stored "mobile" value to the
 * presenter. On success the "login" flag is stored, HomeActivity opens, and this screen closes.
 */
package com.cyrolio.Login.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.HomePage.Activity.HomeActivity;
import com.cyrolio.Login.Presenter.QuickLoginPresenter;
import com.cyrolio.Login.View.QuickLoginView;
import com.cyrolio.R;
import com.cyrolio.Utils.FormatUtil;
import com.cyrolio.Utils.MmkvUtils;
import com.cyrolio.Utils.ToastUtil;

import java.util.HashMap;

/**
 * @description 快速登录
 */
public class QuickLoginActivity extends BaseActivity<QuickLoginPresenter> implements QuickLoginView {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    @OnClick({R.id.btn_register,R.id.tv_login,R.id.ib_back})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_register:
                //注册
                HashMap<String , String> map = new HashMap<>();
                // Uses the persisted value, not any input field; the third-party logins in
                // LoginActivity set it to "".
                map.put("mobile",MmkvUtils.getStringValue("mobile"));
                mPresenter.login(map);
                break;
            case R.id.tv_login:
                //前往登录
                Intent intent = new Intent(QuickLoginActivity.this , LoginActivity.class);
                // A type of 1 makes LoginActivity keep its back button, which it hides only when
                // type is 0.
                intent.putExtra("type" , 1);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quick_login;
    }

    @Override
    protected QuickLoginPresenter createPresenter() {
        return new QuickLoginPresenter(this);
    }

    @Override
    protected void initData() {
        // The stored number goes through FormatUtil.encryptPhoneNo before it is shown.
        tvMobile.setText("本机号码："+ FormatUtil.encryptPhoneNo(MmkvUtils.getStringValue("mobile")));
    }

    /**
     * Finishes only this screen, unlike LoginActivity's resultSuccess, which also calls
     * ActivityCollector.finishAll.
     */
    @Override
    public void resultSuccess(String msg) {
        MmkvUtils.setBooleanValue("login",true);
        startActivity(HomeActivity.class);
        finish();
    }

    @Override
    public void resultFaild(String msg) {
        ToastUtil.showShortToast(this, msg);
    }

}
