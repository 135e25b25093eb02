/*
 * Common base for the MVP screens. onCreate runs a fixed sequence: register in ActivityCollector,
 * set the layout, bind ButterKnife views, style the status bar, create the presenter, then call
 * initData. onDestroy undoes it. Subclasses supply the layout, the presenter and the data loading,
 * and reFresh runs each time the activity restarts after being stopped.
 */
package com.cyrolio.Base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Utils.ActivityCollector;
import com.cyrolio.Utils.ToastUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    protected P mPresenter;
    protected Context mContext;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityCollector.addActivity(this);
        // The layout must be set before ButterKnife binds, and the presenter is created after
        // binding so that initData can use both the views and the presenter.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        setStatusBar();
        mPresenter = createPresenter();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract void initData();

    protected void setStatusBar() {
    }

    /**
     * Reloads the screen's data when the user comes back to it.
     */
    protected void reFresh() {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        reFresh();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void showError(String msg) {
        ToastUtil.showShortToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Detaching clears the presenter's view and disposes its pending requests, so late
            // replies do not reach a destroyed screen.
            mPresenter.detachView();
        }
        // Clears the bound view fields and their click listeners; nothing may use them after this.
        unbinder.unbind();
        ActivityCollector.removeActivity(this);
    }
}
