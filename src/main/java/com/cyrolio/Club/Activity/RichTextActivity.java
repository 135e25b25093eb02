/*
 * Hosts a web rich-text editor page in a WebView and returns the edited content to the calling
 * screen. initData reads the starting text from the "content" extra, configures and loads the
 * page, and registers a JavaScript bridge named "android" whose upContent hands that text to the
 * page. When the page asks for a file, the chrome client keeps its callback and opens a
 * single-image gallery picker. onActivityResult turns the picked media into file Uris for that
 * callback. Tapping the title view runs the page's getContent(), unescapes the returned string
 * with decode and finishes with it as the result.
 */
package com.cyrolio.Club.Activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.BaseContent;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.R;
import com.cyrolio.Utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.List;

public class RichTextActivity extends BaseActivity {
    @BindView(R.id.web_rich)
    WebView webGoods;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ib_title)
    TextView ibTitle;
    /**
     * Single-Uri chooser callback, stored by the openFileChooser overloads in initData.
     */
    public ValueCallback<Uri> mFilePathCallback;
    /**
     * Multi-Uri callback from onShowFileChooser; onActivityResult hands the picked files to it
     * whenever it is set.
     */
    public ValueCallback<Uri[]> mFilePathCallbacks;
    /**
     * Starts as the "content" extra, is trimmed by upContent, and is overwritten by the decoded
     * page text before the result is returned.
     */
    private String content;

    @Override
    protected BasePresenter createPresenter() {
        // This screen works without a presenter.
        return null;
    }

    @OnClick({R.id.ib_back, R.id.ib_title})
    public void viewCLIc(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_title:
                // evaluateJavascript delivers the script's return value JSON-encoded on the main
                // thread, so the text arrives with quotes and backslash escapes that decode has to
                // undo before it is handed back.
                webGoods.evaluateJavascript("javascript:getContent()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        try {
                            // If decoding throws, content keeps its previous value, and that value
                            // is what gets returned.
                            content = decode(value.toCharArray());
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The caller gets the decoded content under "value" with result code 200.
                        Intent intent = new Intent();
                        intent.putExtra("value", content);
                        setResult(200, intent);
                        finish();
                    }
                });

                break;
        }
    }

    /**
     * 将unicode转换成中文
     */
    private static String decode(char[] in_char) throws Exception {
        int len = in_char.length;
        char out[] = new char[len];
        int i = 0;
        int o = 0;
        while (i < len) {
            char aChar = in_char[i++];
            switch (aChar) {
                case '\\':
                    if (in_char.length > i) {
                        aChar = in_char[i++];
                        switch (aChar) {
                            case 'u':
                                // Requires more than four chars after the 'u'. An escape that ends
                                // exactly at the end of the input is therefore kept literally, and
                                // its hex digits are then copied as plain chars.
                                if (in_char.length > i + 4) {
                                    // Read the xxxx
                                    int value = 0;
                                    boolean convert = true;
                                    for (int i1 = 0; i1 < 4; i1++) {
                                        aChar = in_char[i++];
                                        switch (aChar) {
                                            case '0':
                                            case '1':
                                            case '2':
                                            case '3':
                                            case '4':
                                            case '5':
                                            case '6':
                                            case '7':
                                            case '8':
                                            case '9':
                                                // Each hex digit shifts the total left four bits;
                                                // letters add 10 plus their offset from 'a' or 'A',
                                                // so 'c' adds 12.
                                                value = (value << 4) + (aChar - '0');
                                                break;
                                            case 'a':
                                            case 'b':
                                            case 'c':
                                            case 'd':
                                            case 'e':
                                            case 'f':
                                                value = (value << 4) + 10 + (aChar - 'a');
                                                break;
                                            case 'A':
                                            case 'B':
                                            case 'C':
                                            case 'D':
                                            case 'E':
                                            case 'F':
                                                value = (value << 4) + 10 + (aChar - 'A');
                                                break;
                                            default:
                                                convert = false;
                                        }
                                    }
                                    if (convert) {
                                        out[o++] = (char) value;
                                    } else {
                                        // Not a valid escape: keep "\\u" and the first char, resume after it
                                        i -= 4;
                                        out[o++] = '\\';
                                        out[o++] = 'u';
                                        out[o++] = in_char[i];
                                        i++;
                                    }
                                } else {
                                    out[o++] = '\\';
                                    out[o++] = 'u';
                                }
                                break;
                            case 't':
                                aChar = '\t';
                                out[o++] = aChar;
                                break;
                            case 'r':
                                aChar = '\r';
                                out[o++] = aChar;
                                break;
                            case 'n':
                                aChar = '\n';
                                out[o++] = aChar;
                                break;
                            case 'f':
                                aChar = '\f';
                                out[o++] = aChar;
                                break;
                            default:
                                // Any other escaped char, including a quote or a second backslash,
                                // is copied with its backslash kept.
                                out[o++] = '\\';
                                out[o++] = aChar;
                                break;
                        }
                    } else {
                        // A lone backslash at the very end is copied as is.
                        out[o++] = '\\';
                    }
                    break;
                default:
                    out[o++] = aChar;
                    break;
            }
        }
        // Only the first o chars were filled.
        return new String(out, 0, o);
    }

    @Override
    protected void initData() {
        content = getIntent().getStringExtra("content");

        WebSettings settings = webGoods.getSettings();
        settings.setJavaScriptEnabled(true);//支持js
        settings.setSupportZoom(true);  //支持缩放
        settings.setBuiltInZoomControls(false);//不使用内置缩放控件
        settings.setDisplayZoomControls(false);//隐藏缩放按钮
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应屏幕
        settings.setLoadWithOverviewMode(true);//自适应屏幕大小显示
        // Lets the page load plain http resources even when the page itself is served over https.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webGoods.setHorizontalScrollBarEnabled(false);//水平不显示
        webGoods.setVerticalScrollBarEnabled(true); //垂直显示
        webGoods.setWebChromeClient(new WebChromeClient());
        webGoods.setWebViewClient(new WebViewClient());
        settings.setUseWideViewPort(true);//支持viewport
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setLoadWithOverviewMode(true);//自适应屏幕大小显示
        webGoods.loadUrl(BaseContent.RichUrl);
        // Replaces the plain WebChromeClient set above, so only this client receives the file
        // chooser calls.
        webGoods.setWebChromeClient(new WebChromeClient() {

            // These overloads override nothing in the current API; they only keep the single-Uri
            // callback and open no picker.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mFilePathCallback = uploadMsg;
            }

            public void openFileChooser(ValueCallback< Uri > uploadMsg, String acceptType) {
                mFilePathCallback = uploadMsg;
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mFilePathCallback = uploadMsg;

            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Keeps the callback so onActivityResult can answer it, and returns true to tell
                // the WebView that the chooser is handled here.
                mFilePathCallbacks = filePathCallback;
                playVideo();
                return true;

            }
        });

        webGoods.setWebViewClient(new WebViewClient());
        // Exposes JsInteration to page scripts as the global object android, so the page can call
        // android.upContent().
        webGoods.addJavascriptInterface(new JsInteration(), "android");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (null != this.mFilePathCallbacks) {
            // Each selected item's real path becomes a file Uri, in selection order; with single
            // selection the array holds at most one entry.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            Uri[] uris = new Uri[selectList.size()];
            for (int i = 0; i < selectList.size(); i++) {
                String path = selectList.get(i).getRealPath();
                uris[i] = Uri.fromFile(new File(path));
            }
            mFilePathCallbacks.onReceiveValue(uris);
        }
    }

    private void playVideo() {
        // Opens the gallery for images only, with single selection, no camera option and portrait
        // orientation; the choice comes back through onActivityResult under request code 188.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)
                .previewVideo(true)
                .maxSelectNum(1)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isWithVideoImage(false)
                .forResult(188);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_rich_text;
    }

    @Override
    protected void onDestroy() {
        // The WebView is cleared and destroyed after the base teardown and must not be used after
        // destroy().
        super.onDestroy();
        webGoods.clearCache(true);
        webGoods.clearHistory();
        webGoods.removeAllViews();
        webGoods.destroy();
    }

    /**
     * When called from page scripts, these methods run on a WebView background thread, not on the
     * UI thread.
     */
    public class JsInteration {

        @JavascriptInterface
        public String upContent() {
            // Drops the first and last character and stores the result back in content, so "[abc]"
            // becomes "abc" and a second call would trim that again; the returned string is what
            // the page receives.
            content = content.substring(1, content.length() - 1);
            return content;
        }

    }
}
