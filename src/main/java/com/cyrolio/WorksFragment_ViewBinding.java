/*
 * Assigns WorksFragment's rvWorks and srlHome from the given source view and fails if either id is
 * missing or has the wrong type. unbind nulls both fields; it clears target first, so a second
 * call throws IllegalStateException.
 */
package com.cyrolio;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WorksFragment_ViewBinding implements Unbinder {
  private WorksFragment target;

  public WorksFragment_ViewBinding(WorksFragment target, View source) {
    this.target = target;

    target.rvWorks = Utils.findRequiredViewAsType(source, R.id.rv_works, "field 'rvWorks'", RecyclerView.class);
    target.srlHome = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srlHome'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WorksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWorks = null;
    target.srlHome = null;
  }
}
