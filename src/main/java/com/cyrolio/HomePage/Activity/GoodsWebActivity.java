package com.cyrolio.HomePage.Activity;

import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.R;
import com.cyrolio.Utils.MmkvUtils;

/**
 * 商品详情
 */

public class GoodsWebActivity extends BaseActivity {
    @BindView(R.id.web_goods)
    WebView webGoods;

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
        titleView.ib_title.setVisibility(View.GONE);

        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        titleView.textView.setText(intent.getStringExtra("title"));

        WebSettings settings = webGoods.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);//禁止缩放
        settings.setBuiltInZoomControls(false);//禁止手势缩放
        settings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        //适配H5
        settings.setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        settings.setLoadWithOverviewMode(true);


        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webGoods.setHorizontalScrollBarEnabled(false);
        webGoods.setVerticalScrollBarEnabled(true);

        webGoods.setWebChromeClient(new WebChromeClient());
        webGoods.setWebViewClient(new WebViewClient());
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        webGoods.loadUrl(url);
        webGoods.addJavascriptInterface(new JsInteration(), "android");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webGoods.clearCache(true);
        webGoods.clearHistory();
        webGoods.removeAllViews();
        webGoods.destroy();
    }

    public class JsInteration {
        @JavascriptInterface
        public String getCyrolioToken() {
            String token = MmkvUtils.getStringValue("token");
            return token;
        }
    }
}
