/*
 * Looks up ClubMsgFragment's list and refresh views by id under a given root view, stores them in
 * its fields, and clears them again on unbind.
 */
package com.cyrolio.Club.Activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class ClubMsgFragment_ViewBinding implements Unbinder {
  private ClubMsgFragment target;

  public ClubMsgFragment_ViewBinding(ClubMsgFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // fragment layout must contain both views.
    target.rvFragment = Utils.findRequiredViewAsType(source, R.id.rv_fragment, "field 'rvFragment'", RecyclerView.class);
    target.srlFragment = Utils.findRequiredViewAsType(source, R.id.srl_fragment, "field 'srlFragment'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ClubMsgFragment target = this.target;
    // Unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragment = null;
    target.srlFragment = null;
  }
}
