package com.cyrolio;

import android.widget.ImageButton;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;

import butterknife.BindView;

/**
 * 视频页（只有返回按钮绑定；没有页面打开它）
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
