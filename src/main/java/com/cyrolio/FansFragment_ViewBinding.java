/*
 * Looks up FansFragment's list and refresh layout inside the given root view and assigns them to
 * the fragment's fields. unbind clears both fields and throws if it is called a second time.
 */
package com.cyrolio;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FansFragment_ViewBinding implements Unbinder {
  private FansFragment target;

  /**
   * Takes an explicit root view, because a fragment's views live in its inflated layout rather
   * than in a window.
   */
  @UiThread
  public FansFragment_ViewBinding(FansFragment target, View source) {
    this.target = target;

    target.rvFans = Utils.findRequiredViewAsType(source, R.id.rv_fans, "field 'rvFans'", RecyclerView.class);
    target.srlHome = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srlHome'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FansFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFans = null;
    target.srlHome = null;
  }
}
