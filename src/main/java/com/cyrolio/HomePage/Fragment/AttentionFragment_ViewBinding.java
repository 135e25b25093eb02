/*
 * Binds the list and refresh views of AttentionFragment by id when its view is created and clears
 * them on unbind. The constructor fails if either view is missing or has the wrong type, and
 * calling unbind a second time throws because the target reference is dropped after the first
 * call.
 */
package com.cyrolio.HomePage.Fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class AttentionFragment_ViewBinding implements Unbinder {
  private AttentionFragment target;

  public AttentionFragment_ViewBinding(AttentionFragment target, View source) {
    this.target = target;

    target.rvFragment = Utils.findRequiredViewAsType(source, R.id.rv_fragment, "field 'rvFragment'", RecyclerView.class);
    target.srlFragment = Utils.findRequiredViewAsType(source, R.id.srl_fragment, "field 'srlFragment'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AttentionFragment target = this.target;
    // Clearing the target first makes a repeated unbind fail fast instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragment = null;
    target.srlFragment = null;
  }
}
