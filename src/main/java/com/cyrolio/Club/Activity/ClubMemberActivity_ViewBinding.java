/*
 * Butter Knife binding for ClubMemberActivity. It looks up each required view under the given
 * root, casts it into the activity's fields and routes clicks on the back, set-manager and
 * remove-member views to viewClick. unbind reverses this once, clearing the fields and detaching
 * the click listeners it added.
 */
package com.cyrolio.Club.Activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

/**
 * Binds ClubMemberActivity's title bar, manage entries and member list.
 */
public class ClubMemberActivity_ViewBinding implements Unbinder {
    private ClubMemberActivity target;

    /**
     * The clicked views are kept here so unbind can remove their listeners after the activity's
     * fields are nulled.
     */
    private View ibBackClick;
    private View tvSetManagerClick;
    private View tvDelMemberClick;

    /**
     * Binds against the window's decor view, so the content view must already be set.
     */
    public ClubMemberActivity_ViewBinding(ClubMemberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClubMemberActivity_ViewBinding(final ClubMemberActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the quoted description when the id is not found, so every
        // bound id must exist in the inflated layout.
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'viewClick'");
        target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        ibBackClick = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap does not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // Views without a click handler are found and cast in one call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_set_manager, "field 'tvSetManager' and method 'viewClick'");
        target.tvSetManager = Utils.castView(view, R.id.tv_set_manager, "field 'tvSetManager'", TextView.class);
        tvSetManagerClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_del_member, "field 'tvDelMember' and method 'viewClick'");
        target.tvDelMember = Utils.castView(view, R.id.tv_del_member, "field 'tvDelMember'", TextView.class);
        tvDelMemberClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ClubMemberActivity target = this.target;
        // A second unbind fails fast instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibBack = null;
        target.tvTitle = null;
        target.tvSetManager = null;
        target.tvDelMember = null;
        target.refresh = null;
        target.rvMember = null;

        // Removing the listeners breaks the link from each view back to the activity through the
        // anonymous listener.
        ibBackClick.setOnClickListener(null);
        ibBackClick = null;
        tvSetManagerClick.setOnClickListener(null);
        tvSetManagerClick = null;
        tvDelMemberClick.setOnClickListener(null);
        tvDelMemberClick = null;
    }
}
