/*
 * Binds ActiveOrderFragment's recycler and swipe-refresh fields to views found by id in the
 * inflated layout. findRequiredViewAsType fails if either view is missing or has another type.
 * unbind sets both fields to null and throws if called a second time, because target is cleared on
 * the first call.
 */
package com.cyrolio.Mine.Fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class ActiveOrderFragment_ViewBinding implements Unbinder {
  private ActiveOrderFragment target;

  @UiThread
  public ActiveOrderFragment_ViewBinding(ActiveOrderFragment target, View source) {
    this.target = target;

    target.rvFragment = Utils.findRequiredViewAsType(source, R.id.rv_fragment, "field 'rvFragment'", RecyclerView.class);
    target.srlFragment = Utils.findRequiredViewAsType(source, R.id.srl_fragment, "field 'srlFragment'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragment = null;
    target.srlFragment = null;
  }
}
