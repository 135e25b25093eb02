/*
 * Looks up the three view fields of ChooseClubActivity by id and clears them again on unbind. The
 * one-argument constructor searches the activity's decor view; the two-argument one searches any
 * given root. Utils throws if a required id is missing or has the wrong type.
 */
package com.cyrolio.Club.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class ChooseClubActivity_ViewBinding implements Unbinder {
  private ChooseClubActivity target;

  @UiThread
  public ChooseClubActivity_ViewBinding(ChooseClubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseClubActivity_ViewBinding(ChooseClubActivity target, View source) {
    this.target = target;

    target.rvFragment = Utils.findRequiredViewAsType(source, R.id.rv_fragment, "field 'rvFragment'", RecyclerView.class);
    target.srlFragment = Utils.findRequiredViewAsType(source, R.id.srl_fragment, "field 'srlFragment'", SwipeRefreshLayout.class);
    target.fragmentList = Utils.findRequiredViewAsType(source, R.id.fragment_list, "field 'fragmentList'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once. A second call finds target null and throws, and after the first
    // call the activity's view fields are null.
    ChooseClubActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragment = null;
    target.srlFragment = null;
    target.fragmentList = null;
  }
}
