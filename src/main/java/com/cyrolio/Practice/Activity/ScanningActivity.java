/*
 * Opens the capture screen as soon as it starts. When that screen returns, it passes the result
 * code and Intent straight back to its own caller and closes.
 */
package com.cyrolio.Practice.Activity;

import android.content.Intent;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.R;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

/**
 * Scans a QR code with the zxing capture screen and hands its result back unchanged: extras
 * "result_type" (1 decoded, 2 failed) and "result_string".
 */
public class ScanningActivity extends BaseActivity {
    private static final int REQUEST_CODE = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scanning;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter, because this screen makes no requests.
        return null;
    }

    @Override
    protected void initData() {
        TitleView titleView = new TitleView(this);
        titleView.textView.setText("扫一扫");
        startActivityForResult(new Intent(this, CaptureActivity.class), REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored, and the screen stays open.
        if (requestCode == REQUEST_CODE) {
            // A cancelled scan goes back as RESULT_CANCELED with whatever data the capture screen
            // gave.
            setResult(resultCode, data);
            finish();
        }
    }
}
