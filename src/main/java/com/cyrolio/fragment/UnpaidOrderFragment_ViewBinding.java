/*
 * Connects the fragment's two view fields to the list and refresh views found by id in the
 * inflated layout, and clears them again on unbind.
 */
package com.cyrolio.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class UnpaidOrderFragment_ViewBinding implements Unbinder {
    private UnpaidOrderFragment target;

    @UiThread
    public UnpaidOrderFragment_ViewBinding(UnpaidOrderFragment target, View source) {
        this.target = target;

        // Fails with an exception if the layout lacks the id or the view has another type, so the
        // fragment never sees a missing view here.
        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
        target.srlHome = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srlHome'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        UnpaidOrderFragment target = this.target;
        // The target is cleared below, so a second unbind call fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the fragment's view references lets the old views be released.
        target.rvOrder = null;
        target.srlHome = null;
    }
}
