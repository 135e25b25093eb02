/*
 * Butter Knife binding for ClubVenuesActivity. It finds the back button, title, venue list and
 * commit button under the given root, stores them in the activity's fields and sends back and
 * commit clicks to viewClick. unbind may run once; it nulls those fields and detaches both click
 * listeners.
 */
package com.cyrolio.Club.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

/**
 * Binds ClubVenuesActivity's title bar, venue list and commit button.
 */
public class ClubVenuesActivity_ViewBinding implements Unbinder {
    private ClubVenuesActivity target;

    /**
     * These are kept only so unbind can detach the listeners set in the constructor.
     */
    private View ibBackClick;
    private View btnCommitClick;

    /**
     * Binds against the window's decor view, so the content view must already be set.
     */
    public ClubVenuesActivity_ViewBinding(ClubVenuesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClubVenuesActivity_ViewBinding(final ClubVenuesActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'viewClick'");
        target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        ibBackClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The list with id rv_venues goes into the field named rvFragment.
        target.rvFragment = Utils.findRequiredViewAsType(source, R.id.rv_venues, "field 'rvFragment'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'viewClick'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        btnCommitClick = view;
        // Commit shares the debounce with back, so a second quick tap on either is dropped until
        // the first has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ClubVenuesActivity target = this.target;
        // A second call throws here, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibBack = null;
        target.tvTitle = null;
        target.rvFragment = null;
        target.btnCommit = null;

        ibBackClick.setOnClickListener(null);
        ibBackClick = null;
        btnCommitClick.setOnClickListener(null);
        btnCommitClick = null;
    }
}
