/*
 * Binds WithdrawalInfoActivity's type label and its record list to the activity's fields from a
 * source view and clears them in unbind. No click handlers are attached, so the target reference
 * is the only state this binding keeps.
 */
package com.cyrolio.Mine.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class WithdrawalInfoActivity_ViewBinding implements Unbinder {
  private WithdrawalInfoActivity target;

  @UiThread
  public WithdrawalInfoActivity_ViewBinding(WithdrawalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalInfoActivity_ViewBinding(WithdrawalInfoActivity target, View source) {
    this.target = target;

    // Both lookups are required and throw if the id is missing under source or has another type.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rvWithdrawal = Utils.findRequiredViewAsType(source, R.id.rv_withdrawal, "field 'rvWithdrawal'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalInfoActivity target = this.target;
    // Nulling target on the first call makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.rvWithdrawal = null;
  }
}
