/*
 * Connects a MyClubActivity to its views. The constructor finds the list, the refresh layout, the
 * release button, the container layout, the back button, the title and the title action under the
 * source view, and stores each one in the activity's matching field. The release button, back
 * button and title action each get a click listener that calls the activity's viewClick, which
 * switches on the view id. unbind clears every field and all three listeners, and may run only
 * once.
 */
package com.cyrolio.Club.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class MyClubActivity_ViewBinding implements Unbinder {
    private MyClubActivity target;

    private View view2131296423;
    private View view2131296651;
    private View view2131296643;

    public MyClubActivity_ViewBinding(MyClubActivity target) {
        // The decor view is the search root, so the activity's content view must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public MyClubActivity_ViewBinding(final MyClubActivity target, View source) {
        this.target = target;

        View view;
        // Plain required lookups; a missing id or a wrong view type fails here during binding.
        target.rvFragment = Utils.findRequiredViewAsType(source, R.id.rv_fragment, "field 'rvFragment'", RecyclerView.class);
        target.srlFragment = Utils.findRequiredViewAsType(source, R.id.srl_fragment, "field 'srlFragment'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_release, "field 'btnRelease' and method 'viewClick'");
        target.btnRelease = Utils.castView(view, R.id.btn_release, "field 'btnRelease'", Button.class);
        // Kept so that unbind can remove this listener later.
        view2131296423 = view;
        // Debounced so that a quick double tap on the release button starts ChooseClubActivity
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        target.fragmentList = Utils.findRequiredViewAsType(source, R.id.fragment_list, "field 'fragmentList'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'viewClick'");
        target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        view2131296643 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ib_title, "field 'ibTitle' and method 'viewClick'");
        target.ibTitle = Utils.castView(view, R.id.ib_title, "field 'ibTitle'", TextView.class);
        view2131296651 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MyClubActivity target = this.target;
        // Clearing target first means a repeated unbind throws here instead of touching fields
        // that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFragment = null;
        target.srlFragment = null;
        target.btnRelease = null;
        target.fragmentList = null;
        target.ibBack = null;
        target.tvTitle = null;
        target.ibTitle = null;

        // Removing the listeners ensures the views no longer hold callbacks into the activity.
        view2131296423.setOnClickListener(null);
        view2131296423 = null;
        view2131296651.setOnClickListener(null);
        view2131296651 = null;
        view2131296643.setOnClickListener(null);
        view2131296643 = null;
    }
}
