package com.cyrolio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cyrolio.HomePage.Activity.HomeActivity;
import com.cyrolio.Login.Activity.LoginActivity;
import com.cyrolio.Login.Activity.QuickLoginActivity;
import com.cyrolio.Utils.MmkvUtils;

/**
 * 启动页：已登录进入主页；否则本机号码已知时进入快速登录，再否则进入登录
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<?> next = MmkvUtils.getBooleanValue("login") ? HomeActivity.class
                : MmkvUtils.getStringValue("mobile").isEmpty() ? LoginActivity.class : QuickLoginActivity.class;
        startActivity(new Intent(this, next));
        finish();
    }
}
