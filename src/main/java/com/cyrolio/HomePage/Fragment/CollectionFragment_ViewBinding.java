/*
 * Finds the three views that CollectionFragment marks with @BindView in the inflated layout and
 * assigns them to its fields, then sets those fields back to null when unbind is called.
 */
package com.cyrolio.HomePage.Fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class CollectionFragment_ViewBinding implements Unbinder {
    private CollectionFragment target;

    public CollectionFragment_ViewBinding(CollectionFragment target, View source) {
        this.target = target;

        // Throws if an id is absent or its view has another type; the quoted field name appears in
        // that error.
        target.rvFragment = Utils.findRequiredViewAsType(source, R.id.rv_fragment, "field 'rvFragment'", RecyclerView.class);
        target.srlFragment = Utils.findRequiredViewAsType(source, R.id.srl_fragment, "field 'srlFragment'", SwipeRefreshLayout.class);
        target.fragmentList = Utils.findRequiredViewAsType(source, R.id.fragment_list, "field 'fragmentList'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        CollectionFragment target = this.target;
        // The first unbind sets target to null, so a second call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvFragment = null;
        target.srlFragment = null;
        target.fragmentList = null;
    }
}
