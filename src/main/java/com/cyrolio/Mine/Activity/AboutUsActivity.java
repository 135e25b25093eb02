/*
 * Fills an about screen from the app's own package data: the launcher icon, the manifest label and
 * the version name. It also opens two fixed web pages in GoodsWebActivity.
 */
package com.cyrolio.Mine.Activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.HomePage.Activity.GoodsWebActivity;
import com.cyrolio.R;

/**
 * About the app: logo, name, version, and the user agreement and privacy policy pages.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us_info;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        TitleView titleView = new TitleView(this);
        titleView.textView.setText("关于我们");

        ImageView ivLogo = findViewById(R.id.iv_about_logo);
        ivLogo.setImageResource(R.mipmap.ic_launcher);
        TextView tvName = findViewById(R.id.tv_about_name);
        // The label comes from the application info, so it follows whatever the manifest declares
        // rather than a string in this class.
        tvName.setText(getApplicationInfo().loadLabel(getPackageManager()));
        TextView tvVersion = findViewById(R.id.tv_about_version);
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // A null versionName leaves the text empty instead of showing "版本 null".
            tvVersion.setText(version == null ? "" : "版本 " + version);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup uses this app's own package name; if it fails, the version view keeps its
            // layout text.
            e.printStackTrace();
        }

        findViewById(R.id.rl_about_agreement).setOnClickListener(v ->
                openWeb("用户协议", "https://api.sample.example/agreement/index.html"));
        findViewById(R.id.rl_about_privacy).setOnClickListener(v ->
                openWeb("隐私政策", "https://api.sample.example/privacy/index.html"));
    }

    /**
     * Both rows share this helper, which passes the page title and address as the "title" and
     * "url" extras.
     */
    private void openWeb(String title, String url) {
        Intent intent = new Intent(this, GoodsWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
