/*
 * Settings screen that turns taps on its bound rows into navigation, a cache-clearing dialog, the
 * system notification settings page or logout, all dispatched by view id from viewCLick. initData
 * shows the current cache size in tvCache. The cache dialog's confirm button refreshes that same
 * view after clearing, so tvCache is the one piece of state both paths share. Logout tears down
 * the RongIM session and the local login flags before opening LoginActivity.
 */
package com.cyrolio.Mine.Activity;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Login.Activity.LoginActivity;
import com.cyrolio.R;
import com.cyrolio.Utils.ActivityCollector;
import com.cyrolio.Utils.CacheUtil;
import com.cyrolio.Utils.DialogUtil;
import com.cyrolio.Utils.MmkvUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.btn_login_out)
    Button btnLoginOut;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;
    @BindView(R.id.rl_cache)
    RelativeLayout rlCache;
    @BindView(R.id.rl_infomation)
    RelativeLayout rlInfomation;
    @BindView(R.id.rl_set)
    RelativeLayout rlSet;
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.tv_cache)
    TextView tvCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * One handler serves every id listed here, and each tap is routed by the tapped view's id to
     * the case with the same id.
     */
    @OnClick({R.id.rl_info, R.id.rl_account, R.id.rl_set, R.id.rl_infomation, R.id.rl_cache,
            R.id.rl_help, R.id.rl_about_us, R.id.btn_login_out})
    public void viewCLick(View view) {
        switch (view.getId()) {
            case R.id.rl_info:
                startActivity(MyInfoActivity.class);
                break;
            case R.id.rl_account:
                startActivity(AccountActivity.class);
                break;
            case R.id.rl_set:

                break;
            case R.id.rl_infomation:
                gotoNotificationSetting();

                break;
            case R.id.rl_cache:
                // The dialog layout is inflated first, and its title, message and buttons are
                // filled in and wired before bottomDialogShow displays it. All three buttons close
                // it through the same static dialogDismiss call.
                View view1 = DialogUtil.showCenter(R.layout.view_dialog, mContext, true);
                TextView tv = view1.findViewById(R.id.tv_title);
                tv.setText("清除缓存");
                TextView tv2 = view1.findViewById(R.id.tv_info);
                tv2.setText("确认清除缓存?");
                Button btn = view1.findViewById(R.id.btn_commit);
                btn.setText("清除");
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // After clearing, the size is read again so tvCache shows the new total.
                        // If reading throws, the stack trace is printed and the old text stays,
                        // but the dialog still closes.
                        CacheUtil.clearAllCache(SettingActivity.this);
                        String val = null;
                        try {
                            val = CacheUtil.getTotalCacheSize(SettingActivity.this);
                            tvCache.setText(val);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        DialogUtil.dialogDismiss();
                    }
                });
                Button btn2 = view1.findViewById(R.id.btn_cancel);
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtil.dialogDismiss();
                    }
                });
                ImageButton ib_close = view1.findViewById(R.id.ib_close);
                ib_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtil.dialogDismiss();
                    }
                });
                DialogUtil.bottomDialogShow();
                break;
            case R.id.rl_help:
                startActivity(FeedBackActivity.class);
                break;
            case R.id.rl_about_us:
                startActivity(AboutUsActivity.class);
                break;
            case R.id.btn_login_out:
                // Logout runs in this order: the Rong user-info cache is released and the IM
                // connection dropped, then ActivityCollector.finishAll is called, the login and
                // firstApply flags are written as false, and only then is LoginActivity started.
                RongUserInfoManager.getInstance().uninit();
                RongIM.getInstance().disconnect();
                ActivityCollector.finishAll();
                MmkvUtils.setBooleanValue("login", false);
                MmkvUtils.setBooleanValue("firstApply", false);
                startActivity(LoginActivity.class);
                break;
        }
    }

    @Override
    protected void initData() {
        // The title bar gets the screen title and has its ib_title button hidden.
        TitleView titleView = new TitleView(this);
        titleView.textView.setText("设置");
        titleView.ib_title.setVisibility(View.GONE);
        // This is the initial cache size. getTotalCacheSize may throw, in which case tvCache keeps
        // the text it has in the layout.
        String val = null;
        try {
            val = CacheUtil.getTotalCacheSize(SettingActivity.this);
            tvCache.setText(val);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the system notification settings page for this app on Android 5.0 and later; on older
     * versions the call does nothing. The package name and the app's uid are both passed as
     * extras, as two ways of naming this app to the settings screen.
     */
    public void gotoNotificationSetting() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getApplicationContext().getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
            startActivity(intent);
        }
    }
}
