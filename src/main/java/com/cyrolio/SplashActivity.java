package com.cyrolio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cyrolio.HomePage.Activity.HomeActivity;
import com.cyrolio.Login.Activity.LoginActivity;
import com.cyrolio.Login.Activity.QuickLoginActivity;
import com.cyrolio.Utils.MmkvUtils;

/**
 * Launch screen: a signed-in user goes to the home page; otherwise quick login when the phone
 * number is known, else login.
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
