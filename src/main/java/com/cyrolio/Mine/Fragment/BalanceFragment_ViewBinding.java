/*
 * Binds BalanceFragment's recycler, swipe-refresh and root ConstraintLayout fields by id from the
 * inflated layout. findRequiredViewAsType fails if any of the three views is absent or has another
 * type. unbind sets all three fields to null.
 */
package com.cyrolio.Mine.Fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class BalanceFragment_ViewBinding implements Unbinder {
  private BalanceFragment target;

  @UiThread
  public BalanceFragment_ViewBinding(BalanceFragment target, View source) {
    this.target = target;

    target.rvFragment = Utils.findRequiredViewAsType(source, R.id.rv_fragment, "field 'rvFragment'", RecyclerView.class);
    target.srlFragment = Utils.findRequiredViewAsType(source, R.id.srl_fragment, "field 'srlFragment'", SwipeRefreshLayout.class);
    target.fragmentList = Utils.findRequiredViewAsType(source, R.id.fragment_list, "field 'fragmentList'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceFragment target = this.target;
    // target is nulled just below, so a second unbind reaches this throw instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragment = null;
    target.srlFragment = null;
    target.fragmentList = null;
  }
}
