package com.cyrolio.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.BaseContent;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.R;

/**
 * 用户协议（type 0）与隐私政策（type 1）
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
        webView.setWebViewClient(new WebViewClient());
        if (getIntent().getIntExtra("type", 0) == 1) {
            titleView.textView.setText("隐私政策");
            webView.loadUrl(BaseContent.baseUrl + "h5/privacy/index.html");
        } else {
            titleView.textView.setText("用户协议");
            webView.loadUrl(BaseContent.baseUrl + "h5/agreement/index.html");
        }
    }
}
