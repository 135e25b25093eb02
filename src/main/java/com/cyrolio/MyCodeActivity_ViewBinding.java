/*
 * Connects MyCodeActivity's annotated fields to views found by id under a root view, and routes
 * back-button clicks to onIbClick through a debouncing listener. The one-argument constructor uses
 * the window's decor view as the root, so the content view must already be set. unbind reverses
 * the work by clearing each field and removing the stored listener. A second unbind call throws
 * IllegalStateException because target is then null.
 */
package com.cyrolio;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyCodeActivity_ViewBinding implements Unbinder {
  private MyCodeActivity target;

  /**
   * This is kept apart from target.ibBack so unbind can still remove the listener after the field
   * is cleared.
   */
  private View ibBackView;

  public MyCodeActivity_ViewBinding(MyCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCodeActivity_ViewBinding(final MyCodeActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or the view has
    // another type.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'rl_title'", RelativeLayout.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvNameCode = Utils.findRequiredViewAsType(source, R.id.tv_name_code, "field 'tvNameCode'", TextView.class);
    target.tvAddressCode = Utils.findRequiredViewAsType(source, R.id.tv_address_code, "field 'tvAddressCode'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onIbClick'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
    // The debouncing listener ignores clicks that follow too quickly, so a double tap does not
    // call onIbClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIbClick(Utils.castParam(p0, "doClick", 0, "onIbClick", 0, ImageButton.class));
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCodes = Utils.findRequiredViewAsType(source, R.id.iv_mycode, "field 'ivCodes'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.rl_title = null;
    target.ivCode = null;
    target.tvNameCode = null;
    target.tvAddressCode = null;
    target.tvCode = null;
    target.ibBack = null;
    target.tvTitle = null;
    target.ivCodes = null;

    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
