/*
 * Connects FindFriendActivity's five view fields to the views with matching ids and sends clicks
 * on the back button to the activity's no-argument viewClick through a debouncing listener. unbind
 * nulls the fields, detaches that listener and works only once, a second call throwing
 * IllegalStateException.
 */
package com.cyrolio.HomePage.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class FindFriendActivity_ViewBinding implements Unbinder {
  private FindFriendActivity target;

  /**
   * The only view given a listener, kept so unbind can remove it.
   */
  private View ibBackView;

  public FindFriendActivity_ViewBinding(FindFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindFriendActivity_ViewBinding(final FindFriendActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'viewClick'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", TextView.class);
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // viewClick takes no argument here, so the clicked view is not passed on.
        target.viewClick();
      }
    });
    target.rvFragment = Utils.findRequiredViewAsType(source, R.id.rv_fragment, "field 'rvFragment'", RecyclerView.class);
    target.srlFragment = Utils.findRequiredViewAsType(source, R.id.srl_fragment, "field 'srlFragment'", SwipeRefreshLayout.class);
    target.fragmentList = Utils.findRequiredViewAsType(source, R.id.fragment_list, "field 'fragmentList'", ConstraintLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    FindFriendActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.rvFragment = null;
    target.srlFragment = null;
    target.fragmentList = null;
    target.etSearch = null;

    // Removing the listener drops the button's reference to the listener object, which holds the
    // activity.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
