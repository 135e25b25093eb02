/*
 * Finds the fragment's list, refresh and root views by id in the inflated layout and stores them
 * in its fields. unbind clears those fields and can only be called once per binding.
 */
package com.cyrolio.Club.Fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class ClubAmountFragment_ViewBinding implements Unbinder {
  private ClubAmountFragment target;

  public ClubAmountFragment_ViewBinding(ClubAmountFragment target, View source) {
    this.target = target;

    // Each lookup fails at once with the quoted field name if the id is missing or has another
    // view type.
    target.rvFragment = Utils.findRequiredViewAsType(source, R.id.rv_fragment, "field 'rvFragment'", RecyclerView.class);
    target.srlFragment = Utils.findRequiredViewAsType(source, R.id.srl_fragment, "field 'srlFragment'", SwipeRefreshLayout.class);
    target.fragmentList = Utils.findRequiredViewAsType(source, R.id.fragment_list, "field 'fragmentList'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ClubAmountFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragment = null;
    target.srlFragment = null;
    target.fragmentList = null;
  }
}
