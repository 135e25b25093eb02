/*
 * Looks up FansActivity's list, swipe layout and root layout by id from the given view and assigns
 * them to its fields; unbind sets them back to null.
 */
package com.cyrolio.Mine.Activity;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class FansActivity_ViewBinding implements Unbinder {
    private FansActivity target;

    /**
     * Uses the decor view as the search root, so it must run after the content view is set.
     */
    public FansActivity_ViewBinding(FansActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FansActivity_ViewBinding(FansActivity target, View source) {
        this.target = target;

        target.rvFragment = Utils.findRequiredViewAsType(source, R.id.rv_fragment, "field 'rvFragment'", RecyclerView.class);
        target.srlFragment = Utils.findRequiredViewAsType(source, R.id.srl_fragment, "field 'srlFragment'", SwipeRefreshLayout.class);
        target.fragmentList = Utils.findRequiredViewAsType(source, R.id.fragment_list, "field 'fragmentList'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        FansActivity target = this.target;
        // A second unbind throws because the target is already cleared. No listeners need
        // removing, since none of these views is bound to a click handler.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFragment = null;
        target.srlFragment = null;
        target.fragmentList = null;
    }
}
