/*
 * Attaches the team list fragment's RecyclerView and SwipeRefreshLayout from the inflated layout,
 * and clears them on unbind. Each lookup throws when the id is missing or the view has another
 * type. unbind may run only once; a second call throws IllegalStateException.
 */
package com.cyrolio.Mine.Fragment.TeamOrder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class TeamOrderListFragment_ViewBinding implements Unbinder {
  private TeamOrderListFragment target;

  public TeamOrderListFragment_ViewBinding(TeamOrderListFragment target, View source) {
    this.target = target;

    target.rvFragment = Utils.findRequiredViewAsType(source, R.id.rv_fragment, "field 'rvFragment'", RecyclerView.class);
    target.srlFragment = Utils.findRequiredViewAsType(source, R.id.srl_fragment, "field 'srlFragment'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeamOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragment = null;
    target.srlFragment = null;
  }
}
