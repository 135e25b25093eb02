/*
 * Assigns the fragment's order list and refresh layout from its root view, failing at once if
 * either id is missing or has the wrong type. unbind nulls both fields and throws if it has
 * already run.
 */
package com.cyrolio.Mine.Fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class TeamOrderFragment_ViewBinding implements Unbinder {
  private TeamOrderFragment target;

  @UiThread
  public TeamOrderFragment_ViewBinding(TeamOrderFragment target, View source) {
    this.target = target;

    target.rvFragment = Utils.findRequiredViewAsType(source, R.id.rv_fragment, "field 'rvFragment'", RecyclerView.class);
    target.srlFragment = Utils.findRequiredViewAsType(source, R.id.srl_fragment, "field 'srlFragment'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeamOrderFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragment = null;
    target.srlFragment = null;
  }
}
