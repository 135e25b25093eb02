/*
 * Connects a JoinClubActivity to its views. The constructor finds the back button, title, address
 * label, title bar, search box and club RecyclerView under the source view, casts each one to its
 * field's type and stores it in the activity. The back button and the address label both get a
 * click listener that calls the activity's viewClick, which tells them apart by view id. unbind
 * clears the fields and both listeners, and may be called only once.
 */
package com.cyrolio.Club.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class JoinClubActivity_ViewBinding implements Unbinder {
    private JoinClubActivity target;

    private View view2131296643;
    private View view2131297533;

    public JoinClubActivity_ViewBinding(JoinClubActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public JoinClubActivity_ViewBinding(final JoinClubActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'viewClick'");
        target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        // Stored so that unbind can detach the listener attached next.
        view2131296643 = view;
        // The debouncing listener drops quick repeat taps, so one double tap produces one
        // viewClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        // Views without a handler are only looked up and cast. A missing id or a wrong view type
        // fails here, during binding, rather than on first use.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'viewClick'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view2131297533 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.rvClub = Utils.findRequiredViewAsType(source, R.id.rv_club, "field 'rvClub'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        JoinClubActivity target = this.target;
        // A second unbind fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibBack = null;
        target.tvTitle = null;
        target.tvAddress = null;
        target.rlTitle = null;
        target.etSearch = null;
        target.rvClub = null;

        // Detaching the listeners stops the views from keeping the activity reachable through
        // their callbacks.
        view2131296643.setOnClickListener(null);
        view2131296643 = null;
        view2131297533.setOnClickListener(null);
        view2131297533 = null;
    }
}
