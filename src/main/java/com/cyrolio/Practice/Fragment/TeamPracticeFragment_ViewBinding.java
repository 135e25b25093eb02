/*
 * Connects TeamPracticeFragment's RecyclerView and SwipeRefreshLayout fields to views found by id,
 * failing if either view is missing or has the wrong type. unbind nulls both fields and may run
 * only once.
 */
package com.cyrolio.Practice.Fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class TeamPracticeFragment_ViewBinding implements Unbinder {
  private TeamPracticeFragment target;

  public TeamPracticeFragment_ViewBinding(TeamPracticeFragment target, View source) {
    this.target = target;

    target.rvFragment = Utils.findRequiredViewAsType(source, R.id.rv_fragment, "field 'rvFragment'", RecyclerView.class);
    target.srlFragment = Utils.findRequiredViewAsType(source, R.id.srl_fragment, "field 'srlFragment'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeamPracticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragment = null;
    target.srlFragment = null;
  }
}
