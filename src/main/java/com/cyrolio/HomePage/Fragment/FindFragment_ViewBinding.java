/*
 * Connects the fragment's annotated view fields to views in its inflated layout and routes taps on
 * the select button to veiwClick. The constructor does all lookups at once and fails if a required
 * id is missing or has the wrong type, and unbind reverses it by clearing the fields and the click
 * listener.
 */
package com.cyrolio.HomePage.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

public class FindFragment_ViewBinding implements Unbinder {
    private FindFragment target;

    /**
     * Kept so unbind can remove the listener set on it.
     */
    private View tvSelectView;

    @UiThread
    public FindFragment_ViewBinding(final FindFragment target, View source) {
        this.target = target;

        target.tvTj = Utils.findRequiredViewAsType(source, R.id.tv_tj, "field 'tvTj'", TextView.class);
        target.rvFind = Utils.findRequiredViewAsType(source, R.id.rv_find, "field 'rvFind'", RecyclerView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.srlFragment = Utils.findRequiredViewAsType(source, R.id.srl_fragment, "field 'srlFragment'", SwipeRefreshLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'veiwClick'");
        target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
        tvSelectView = view;
        // DebouncingOnClickListener ignores further taps that arrive before the previous one is
        // handled, so a quick double tap opens the dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.veiwClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FindFragment target = this.target;
        // Clearing target before anything else makes a second unbind throw instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTj = null;
        target.rvFind = null;
        target.banner = null;
        target.srlFragment = null;
        target.appbar = null;
        target.tvSelect = null;

        tvSelectView.setOnClickListener(null);
        tvSelectView = null;
    }
}
