/*
 * Finds TeamMemberActivity's views by id and assigns them to its fields. It sends clicks on the
 * back button and on the remove entry to viewClick. unbind() clears those fields and detaches both
 * listeners, and it may be called only once.
 */
package com.cyrolio.Team.Activity;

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
 * Binds TeamMemberActivity's title bar, remove entry and member list.
 */
public class TeamMemberActivity_ViewBinding implements Unbinder {
    private TeamMemberActivity target;

    /**
     * Kept only so unbind() can remove the listeners from these two views.
     */
    private View ibBackClick;
    private View tvDelMemberClick;

    /**
     * Binds against the window's decor view, so the content view must already be set.
     */
    public TeamMemberActivity_ViewBinding(TeamMemberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TeamMemberActivity_ViewBinding(final TeamMemberActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if ib_back is missing from source; the description string
        // is used only in that message.
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'viewClick'");
        target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        ibBackClick = view;
        // The debouncing listener ignores rapid repeat taps, so one tap reaches viewClick only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_del_member, "field 'tvDelMember' and method 'viewClick'");
        target.tvDelMember = Utils.castView(view, R.id.tv_del_member, "field 'tvDelMember'", TextView.class);
        tvDelMemberClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // No listener is set on refresh here; TeamMemberActivity sets itself as the refresh
        // listener in initData.
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // target is nulled before the fields are cleared, so a repeat call throws at the check.
        TeamMemberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibBack = null;
        target.tvTitle = null;
        target.tvDelMember = null;
        target.refresh = null;
        target.rvMember = null;

        // Removing the listeners drops their references to the activity.
        ibBackClick.setOnClickListener(null);
        ibBackClick = null;
        tvDelMemberClick.setOnClickListener(null);
        tvDelMemberClick = null;
    }
}
