/*
 * Butter Knife binder for BindMobileActivity. It finds the four bound views and attaches
 * debouncing click listeners: the back button calls close and the next button calls btnNext. The
 * two clickable views are kept in their own fields so unbind can remove their listeners after
 * nulling the activity's fields. The one-argument constructor searches the window's decor view,
 * and unbind may run only once.
 */
package com.cyrolio;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.CustomView.PhoneCode;

public class BindMobileActivity_ViewBinding implements Unbinder {
  private BindMobileActivity target;

  private View view2131296404;

  private View view2131296590;

  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'close'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    view2131296590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.pcBind = Utils.findRequiredViewAsType(source, R.id.pc_bind, "field 'pcBind'", PhoneCode.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'btnNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296404 = view;
    // Debouncing ignores a tap that arrives before the previous one is handled, so a quick double
    // tap on next does not request two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNext();
      }
    });
  }

  @Override
  public void unbind() {
    BindMobileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvMobile = null;
    target.pcBind = null;
    target.btnNext = null;

    // Clearing both listeners drops their references to the activity.
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
  }
}
