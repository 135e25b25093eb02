/*
 * Wires FeedBackActivity's annotated fields to views looked up in a root view. It routes taps on
 * the commit button to viewClick through a debouncing click listener. unbind reverses this by
 * clearing the fields and the listener, and it may run only once.
 */
package com.cyrolio.Mine.Activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

import fj.edittextcount.lib.FJEditTextCount;

public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;

    private View view7f09009f;

    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        // Uses the activity window's decor view as the root, so lookups search the whole screen.
        this(target, target.getWindow().getDecorView());
    }

    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        View view;
        target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", FJEditTextCount.class);
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
        // A required-view lookup throws if the id is absent from the root, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'viewClick'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        // Keeps the button so unbind can remove its click listener later.
        view7f09009f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick();
            }
        });
    }

    @Override
    public void unbind() {
        FeedBackActivity target = this.target;
        // A second unbind call throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInfo = null;
        target.rvImage = null;
        target.btnCommit = null;

        view7f09009f.setOnClickListener(null);
        view7f09009f = null;
    }
}
