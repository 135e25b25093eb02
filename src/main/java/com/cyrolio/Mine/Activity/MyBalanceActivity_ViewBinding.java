/*
 * Binds MyBalanceActivity's annotated fields to views found under a root view, and sends taps on
 * the commit button to btnClick through a debouncing listener. unbind reverses both steps and may
 * run only once.
 */
package com.cyrolio.Mine.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;
import com.google.android.material.tabs.TabLayout;

public class MyBalanceActivity_ViewBinding implements Unbinder {
  private MyBalanceActivity target;

  private View btnCommitClick;

  @UiThread
  public MyBalanceActivity_ViewBinding(MyBalanceActivity target) {
    // With no root given, ids are searched under the window's decor view, which covers the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBalanceActivity_ViewBinding(final MyBalanceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has a different type,
    // so binding fails at once rather than leaving a null field.
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'btnClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    // The button is kept here so unbind can detach its listener.
    btnCommitClick = view;
    // The debouncing listener ignores a rapid repeat tap, so one tap starts WithdrawalActivity
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick();
      }
    });
    target.tabBalance = Utils.findRequiredViewAsType(source, R.id.tab_balance, "field 'tabBalance'", TabLayout.class);
    target.vpBalance = Utils.findRequiredViewAsType(source, R.id.vp_balance, "field 'vpBalance'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBalanceActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccount = null;
    target.tvAll = null;
    target.btnCommit = null;
    target.tabBalance = null;
    target.vpBalance = null;

    btnCommitClick.setOnClickListener(null);
    btnCommitClick = null;
  }
}
