package com.cyrolio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cyrolio.HomePage.Activity.HomeActivity;
import com.cyrolio.Login.Activity.LoginActivity;
import com.cyrolio.Utils.MmkvUtils;

/**
 * 启动页：已登录进入主页，否则进入登录
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MmkvUtils.getBooleanValue("login") ? HomeActivity.class : LoginActivity.class));
        finish();
    }
}
