package com.cyrolio;

import android.widget.ImageButton;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;

import butterknife.BindView;

/**
 * Video screen (only its back button is bound; no screen opens it).
 */
public class VideoActivity extends BaseActivity {
    @BindView(R.id.ib_back)
    ImageButton ibBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
    }
}
