/*
 * Fragment counterpart of the MVP base. onCreateView inflates the layout, binds ButterKnife views
 * to that root, keeps the root in view and the host activity in mContext, creates the presenter,
 * and then calls initToolbar, initData and lazyInit in that order.
 */
package com.cyrolio.Base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Utils.ToastUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    protected P mPresenter;
    protected Context mContext;
    protected View view;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        view = rootView;
        unbinder = ButterKnife.bind(this, rootView);
        mContext = getActivity();
        setStatusBar();
        // The presenter is created only after the views are bound and mContext is set, because
        // initToolbar, initData and lazyInit may need all three.
        mPresenter = createPresenter();
        initToolbar(savedInstanceState);
        initData();
        lazyInit(rootView, savedInstanceState);
        return rootView;
    }

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract void initToolbar(Bundle savedInstanceState);

    protected abstract void initData();

    public abstract void lazyInit(View rootView, Bundle savedInstanceState);

    protected void setStatusBar() {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    public void showError(String msg) {
        ToastUtil.showShortToast(mContext, msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            // Teardown follows the view, not the fragment: pending requests are dropped when the
            // view goes, and a new presenter is made if the view is created again.
            mPresenter.detachView();
        }
        unbinder.unbind();
    }
}
