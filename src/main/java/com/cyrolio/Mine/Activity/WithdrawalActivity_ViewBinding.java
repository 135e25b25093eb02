/*
 * Binds WithdrawalActivity's amount, account and name inputs, its available-amount label and its
 * next button to the activity's fields, and sends clicks on the label and the button to viewClick.
 * unbind clears the fields, detaches both listeners and may run only once.
 */
package com.cyrolio.Mine.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  /**
   * Kept so unbind can still detach the listener after the activity's tvAllCash field is nulled.
   */
  private View tvAllCashView;

  private View btnNextView;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    // The label and the next button share one handler, and viewClick tells them apart by the
    // view's id.
    view = Utils.findRequiredView(source, R.id.tv_all_cash, "field 'tvAllCash' and method 'viewClick'");
    target.tvAllCash = Utils.castView(view, R.id.tv_all_cash, "field 'tvAllCash'", TextView.class);
    tvAllCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.etZfb = Utils.findRequiredViewAsType(source, R.id.et_zfb, "field 'etZfb'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // Each required lookup throws if the id is absent under source, naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'viewClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalActivity target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.tvAllCash = null;
    target.etZfb = null;
    target.etName = null;
    target.btnNext = null;

    // The listeners hold the activity, so they are removed before the view references are dropped.
    tvAllCashView.setOnClickListener(null);
    tvAllCashView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
