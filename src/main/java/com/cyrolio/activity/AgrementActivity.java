/*
 * Loads one of two fixed pages into the goods web layout and titles the screen to match, choosing
 * by the int extra "type": 1 selects the privacy page, and any other value, including a missing
 * extra (which defaults to 0), selects the agreement.
 */
package com.cyrolio.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.R;

/**
 * The user agreement ("type" 0) or the privacy policy ("type" 1) in a web view.
 */
public class AgrementActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_web;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        TitleView titleView = new TitleView(this);
        WebView webView = findViewById(R.id.web_goods);
        // A plain WebViewClient keeps links opening inside this web view instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        if (getIntent().getIntExtra("type", 0) == 1) {
            titleView.textView.setText("隐私政策");
            webView.loadUrl("https://api.sample.example/privacy/index.html");
        } else {
            titleView.textView.setText("用户协议");
            webView.loadUrl("https://api.sample.example/agreement/index.html");
        }
    }
}
