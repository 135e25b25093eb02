/*
 * Connects PayActivity's fields to the views in its layout and routes taps on the pay button to
 * btnClick; unbind undoes both steps.
 */
package com.cyrolio.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View view2131296407;

  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type, so the
    // layout must hold all seven views.
    target.tvShopNamePay = Utils.findRequiredViewAsType(source, R.id.tv_shop_name_pay, "field 'tvShopNamePay'", TextView.class);
    target.tvMoneyPay = Utils.findRequiredViewAsType(source, R.id.tv_money_pay, "field 'tvMoneyPay'", TextView.class);
    target.tvTimePay = Utils.findRequiredViewAsType(source, R.id.tv_time_pay, "field 'tvTimePay'", TextView.class);
    target.rbZfb = Utils.findRequiredViewAsType(source, R.id.rb_zfb, "field 'rbZfb'", RadioButton.class);
    target.rbWx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'rbWx'", RadioButton.class);
    target.rgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'btnClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    view2131296407 = view;
    // The debouncing listener filters closely repeated taps before calling btnClick, which would
    // otherwise send payOrder again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick();
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopNamePay = null;
    target.tvMoneyPay = null;
    target.tvTimePay = null;
    target.rbZfb = null;
    target.rbWx = null;
    target.rgPay = null;
    target.btnPay = null;

    // Detaching the listener stops the button from holding a reference to the activity.
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
  }
}
