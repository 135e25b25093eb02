/*
 * Binds VenuesActivity's list and refresh views by id from a root view, and clears them again in
 * unbind.
 */
package com.cyrolio.Venues.Activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class VenuesActivity_ViewBinding implements Unbinder {
  private VenuesActivity target;

  public VenuesActivity_ViewBinding(VenuesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VenuesActivity_ViewBinding(VenuesActivity target, View source) {
    this.target = target;

    target.rvFragment = Utils.findRequiredViewAsType(source, R.id.rv_fragment, "field 'rvFragment'", RecyclerView.class);
    target.srlFragment = Utils.findRequiredViewAsType(source, R.id.srl_fragment, "field 'srlFragment'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VenuesActivity target = this.target;
    // Unbinding twice throws, because target is nulled after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragment = null;
    target.srlFragment = null;
  }
}
