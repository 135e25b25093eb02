/*
 * Fills CompleteOrderFragment's list and refresh fields from the inflated view by id, failing at
 * once if either view is missing or of the wrong type, and clears them again on unbind.
 */
package com.cyrolio.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class CompleteOrderFragment_ViewBinding implements Unbinder {
  private CompleteOrderFragment target;

  public CompleteOrderFragment_ViewBinding(CompleteOrderFragment target, View source) {
    this.target = target;

    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.srlHome = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srlHome'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CompleteOrderFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrder = null;
    target.srlHome = null;
  }
}
