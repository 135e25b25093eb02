/*
 * Shows one activity's detail page from the extras in the launching Intent: the start text goes
 * into the date label, the title goes into a TitleView, and a WebView loads a page built from the
 * id. The TitleView button shares title, content, image and a link built from the same id. Nothing
 * is fetched through a presenter; all state comes from the Intent and the loaded page.
 */
package com.cyrolio.HomePage.Activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.BaseContent;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.R;
import com.cyrolio.Share.ShareHelper;

public class ActiveInfoActivity extends BaseActivity {

    @BindView(R.id.web_active)
    WebView web;
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Kept on the instance rather than as a local; the share listener reads it when clicked, after
     * initData has set it.
     */
    private String image;
    @Override
    protected BasePresenter createPresenter() {
        // No presenter, since this screen only displays what it was handed and what the web page
        // loads.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_active_info;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        // If the caller omits "id", getStringExtra returns null and the string concatenations
        // below append the text null to both URLs.
        String id = intent.getStringExtra("id");
        image = intent.getStringExtra("image");
        tvDate.setText(intent.getStringExtra("start"));
        TitleView view = new TitleView(this);
        view.textView.setText(title);
        view.ib_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared link is activeShare with the id appended, e.g. id "42" gives
                // activeShare + "42".
                ShareHelper.Share(ActiveInfoActivity.this,title,content, BaseContent.activeShare+id,image);
            }
        });
        WebSettings settings = web.getSettings();
        //开启JavaScript支持
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        //不显示webview缩放按钮
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        // Single-column layout together with the wide viewport and overview mode below makes the
        // page fit the screen width rather than the desktop default.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(0);
        web.setHorizontalScrollBarEnabled(false); // 水平滚动条
        web.setVerticalScrollBarEnabled(true);    // 垂直滚动条
        web.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // URL to another app.
        web.setWebViewClient(new WebViewClient());
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Loaded last so every setting above already applies to this page.
        web.loadUrl(BaseContent.activeUrl+id);
    }
}
