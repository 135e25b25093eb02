/*
 * Looks up the withdrawal trigger, the balance and settlement texts, the tab bar and the pager of
 * ClubAmountActivity by id. Withdrawal clicks go to its viewClick along with the clicked view. The
 * withdrawal view is held separately so unbind can detach its listener. unbind nulls the
 * activity's fields, then the listener, and throws IllegalStateException on a second call because
 * target is already null.
 */
package com.cyrolio.Club.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;
import com.google.android.material.tabs.TabLayout;

public class ClubAmountActivity_ViewBinding implements Unbinder {
  private ClubAmountActivity target;

  private View rvWithdrawalView;

  @UiThread
  public ClubAmountActivity_ViewBinding(ClubAmountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClubAmountActivity_ViewBinding(final ClubAmountActivity target, View source) {
    this.target = target;

    View view;
    // rv_withdrawal is cast to TextView to match the field's declared type. A different view class
    // in the layout makes castView throw.
    view = Utils.findRequiredView(source, R.id.rv_withdrawal, "field 'rvWithdrawal' and method 'viewClick'");
    target.rvWithdrawal = Utils.castView(view, R.id.rv_withdrawal, "field 'rvWithdrawal'", TextView.class);
    rvWithdrawalView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // processed, which keeps a rapid double tap from opening WithdrawalActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvWjs = Utils.findRequiredViewAsType(source, R.id.tv_wjs, "field 'tvWjs'", TextView.class);
    target.tabMine = Utils.findRequiredViewAsType(source, R.id.tab_mine, "field 'tabMine'", TabLayout.class);
    target.vpMine = Utils.findRequiredViewAsType(source, R.id.vp_mine, "field 'vpMine'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubAmountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWithdrawal = null;
    target.tvBalance = null;
    target.tvWjs = null;
    target.tabMine = null;
    target.vpMine = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    rvWithdrawalView.setOnClickListener(null);
    rvWithdrawalView = null;
  }
}
