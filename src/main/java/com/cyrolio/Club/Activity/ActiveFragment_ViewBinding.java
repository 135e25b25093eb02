/*
 * Binds the activity list fragment's RecyclerView and SwipeRefreshLayout from the given root view
 * into its fields, and clears them again on unbind, which may run only once.
 */
package com.cyrolio.Club.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class ActiveFragment_ViewBinding implements Unbinder {
  private ActiveFragment target;

  @UiThread
  public ActiveFragment_ViewBinding(ActiveFragment target, View source) {
    this.target = target;

    target.rvActive = Utils.findRequiredViewAsType(source, R.id.rv_fragment, "field 'rvActive'", RecyclerView.class);
    target.srlFragment = Utils.findRequiredViewAsType(source, R.id.srl_fragment, "field 'srlFragment'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveFragment target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvActive = null;
    target.srlFragment = null;
  }
}
