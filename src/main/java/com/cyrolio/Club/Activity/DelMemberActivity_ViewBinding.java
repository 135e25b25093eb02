/*
 * Connects a DelMemberActivity to its views. The constructor finds the cancel and complete text
 * views, the RecyclerView, the SwipeRefreshLayout and the title view under the source view and
 * stores them in the activity's fields. Clicks on cancel and complete are routed to the activity's
 * viewCLick method. unbind reverses all of this and may run only once, because a second call finds
 * no target and throws.
 */
package com.cyrolio.Club.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class DelMemberActivity_ViewBinding implements Unbinder {
    private DelMemberActivity target;

    private View view2131297553;
    private View view2131297566;

    /**
     * Uses the window's decor view as the search root, so this must run after the activity's
     * content view is set; otherwise the required lookups below fail.
     */
    public DelMemberActivity_ViewBinding(DelMemberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DelMemberActivity_ViewBinding(final DelMemberActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'viewCLick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        // Kept so that unbind can remove the listener set on the next line.
        view2131297553 = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a double tap reaches viewCLick
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewCLick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'viewCLick'");
        target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        view2131297566 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewCLick(clicked);
            }
        });
        target.rvDel = Utils.findRequiredViewAsType(source, R.id.rv_del, "field 'rvDel'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        DelMemberActivity target = this.target;
        // Because target is cleared first, a second unbind throws here instead of writing to
        // fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancel = null;
        target.tvComplete = null;
        target.rvDel = null;
        target.refresh = null;
        target.tvTitle = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        view2131297553.setOnClickListener(null);
        view2131297553 = null;
        view2131297566.setOnClickListener(null);
        view2131297566 = null;
    }
}
