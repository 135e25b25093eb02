/*
 * Binds the RecyclerView and SwipeRefreshLayout from the inflated layout into the fragment's
 * fields, and throws if either id is missing. unbind nulls both fields, which is why the fragment
 * checks srlFragment for null.
 */
package com.cyrolio.Club.Fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class TeamListFragment_ViewBinding implements Unbinder {
  private TeamListFragment target;

  public TeamListFragment_ViewBinding(TeamListFragment target, View source) {
    this.target = target;

    target.rvFragment = Utils.findRequiredViewAsType(source, R.id.rv_fragment, "field 'rvFragment'", RecyclerView.class);
    target.srlFragment = Utils.findRequiredViewAsType(source, R.id.srl_fragment, "field 'srlFragment'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeamListFragment target = this.target;
    // A second unbind call fails here because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragment = null;
    target.srlFragment = null;
  }
}
