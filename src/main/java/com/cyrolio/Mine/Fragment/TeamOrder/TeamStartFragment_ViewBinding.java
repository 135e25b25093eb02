/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout fields by id from the inflated view,
 * failing if either view is missing or of the wrong type, and sets them to null again on unbind.
 */
package com.cyrolio.Mine.Fragment.TeamOrder;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class TeamStartFragment_ViewBinding implements Unbinder {
  private TeamStartFragment target;

  @UiThread
  public TeamStartFragment_ViewBinding(TeamStartFragment target, View source) {
    this.target = target;

    target.rvFragment = Utils.findRequiredViewAsType(source, R.id.rv_fragment, "field 'rvFragment'", RecyclerView.class);
    target.srlFragment = Utils.findRequiredViewAsType(source, R.id.srl_fragment, "field 'srlFragment'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeamStartFragment target = this.target;
    // A second unbind throws, since the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragment = null;
    target.srlFragment = null;
  }
}
