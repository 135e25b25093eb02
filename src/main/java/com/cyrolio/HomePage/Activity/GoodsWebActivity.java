/*
 * Shows a product page from the "url" extra in a WebView titled by the "title" extra, and gives
 * page scripts a getCyrolioToken call under the name android. The WebViewClient records each page
 * address as loading starts. The bridge compares that address with BaseContent.baseUrl and hands
 * the stored token only to pages with the same scheme and authority. onDestroy tears the WebView
 * down.
 */
package com.cyrolio.HomePage.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.BaseContent;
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
    /**
     * Address of the page now shown. Banners and links can lead to any site, and only the app's
     * own server's pages get the token.
     */
    private volatile String pageUrl;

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


        // Blocks http subresources on an https page.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webGoods.setHorizontalScrollBarEnabled(false);
        webGoods.setVerticalScrollBarEnabled(true);

        webGoods.setWebChromeClient(new WebChromeClient());
        webGoods.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Updated on each new page load, so the bridge judges the page being shown rather
                // than the starting url.
                pageUrl = url;
            }
        });
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        webGoods.loadUrl(url);
        // Page scripts reach this object as window.android.
        webGoods.addJavascriptInterface(new JsInteration(), "android");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cache, history and child views are cleared before destroy, after which the WebView
        // must not be used.
        webGoods.clearCache(true);
        webGoods.clearHistory();
        webGoods.removeAllViews();
        webGoods.destroy();
    }

    public class JsInteration {
        @JavascriptInterface
        public String getCyrolioToken() {
            // Before any page has started, pageUrl is null and String.valueOf gives "null", which
            // parses with no scheme, so the check below fails and "" is returned. Bridge calls run
            // off the main thread, which is why pageUrl is volatile.
            Uri page = Uri.parse(String.valueOf(pageUrl));
            Uri own = Uri.parse(BaseContent.baseUrl);
            // Scheme and authority must both match: for example, an http page on the same host, or
            // an https page on another port, gets "".
            if (!own.getScheme().equals(page.getScheme()) || !own.getAuthority().equals(page.getAuthority())) {
                return "";
            }
            String token = MmkvUtils.getStringValue("token");
            return token;
        }
    }
}
