/*
 * Binds MobileLoginActivity's five views from its layout and routes the back button to close and
 * the Next button to onBtnClick; unbind clears the fields and both listeners. Each lookup throws
 * if its id is missing or the view has another type.
 */
package com.cyrolio;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MobileLoginActivity_ViewBinding implements Unbinder {
  private MobileLoginActivity target;

  private View view1633;

  private View view13f8;

  public MobileLoginActivity_ViewBinding(MobileLoginActivity target) {
    // The decor view is the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MobileLoginActivity_ViewBinding(final MobileLoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'close'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    view1633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onBtnClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view13f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener sits only on btn_next, so casting the clicked view to Button matches the
        // handler's parameter.
        target.onBtnClick(Utils.castParam(p0, "doClick", 0, "onBtnClick", 0, Button.class));
      }
    });
    target.etMobileLogin = Utils.findRequiredViewAsType(source, R.id.et_mobile_login, "field 'etMobileLogin'", EditText.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    MobileLoginActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvMobile = null;
    target.btnNext = null;
    target.etMobileLogin = null;
    target.tv = null;

    // Detaching the listeners drops the anonymous classes that capture the activity.
    view1633.setOnClickListener(null);
    view1633 = null;
    view13f8.setOnClickListener(null);
    view13f8 = null;
  }
}
