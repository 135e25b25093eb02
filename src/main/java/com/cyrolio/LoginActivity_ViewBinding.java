/*
 * Connects LoginActivity's bound fields and click handlers to the views of its layout. The
 * constructor finds each required view by id, stores it in the activity's field and in a field of
 * its own, and attaches a debouncing listener. Clicks on the two links go to onTvClick, on the two
 * login buttons to onIbClick, and on the back button to back. The one-argument constructor
 * searches the window's decor view. unbind reverses this exactly once: it clears the activity
 * fields, detaches every listener and drops its own references, and a second call throws.
 */
package com.cyrolio;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind treats null as the sign that bindings were
   * already cleared.
   */
  private LoginActivity target;

  /**
   * These view fields let unbind detach the listeners after the activity's own fields have been
   * set to null.
   */
  private View view7f090456;

  private View view7f0904ea;

  private View view7f090168;

  private View view7f09015d;

  private View view7f09014e;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout has no view with this id, and the quoted text
    // names the missing field in the error.
    target.cbLogin = Utils.findRequiredViewAsType(source, R.id.cb_login, "field 'cbLogin'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onTvClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view7f090456 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap cannot start
    // AgrementActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to TextView so that onTvClick can switch on its id.
        target.onTvClick(Utils.castParam(p0, "doClick", 0, "onTvClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onTvClick'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    view7f0904ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvClick(Utils.castParam(p0, "doClick", 0, "onTvClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_wx_login, "field 'ibWxLogin' and method 'onIbClick'");
    target.ibWxLogin = Utils.castView(view, R.id.ib_wx_login, "field 'ibWxLogin'", ImageButton.class);
    view7f090168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIbClick(Utils.castParam(p0, "doClick", 0, "onIbClick", 0, ImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_mobile_login, "field 'ibMobileLogin' and method 'onIbClick'");
    target.ibMobileLogin = Utils.castView(view, R.id.ib_mobile_login, "field 'ibMobileLogin'", ImageButton.class);
    view7f09015d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIbClick(Utils.castParam(p0, "doClick", 0, "onIbClick", 0, ImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'back'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    view7f09014e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // back takes no arguments, so the clicked view is not passed or cast.
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbLogin = null;
    target.tvAgreement = null;
    target.tvPrivacy = null;
    target.ibWxLogin = null;
    target.ibMobileLogin = null;
    target.ibBack = null;

    // Removing each listener drops the anonymous class that holds a reference to the activity.
    view7f090456.setOnClickListener(null);
    view7f090456 = null;
    view7f0904ea.setOnClickListener(null);
    view7f0904ea = null;
    view7f090168.setOnClickListener(null);
    view7f090168 = null;
    view7f09015d.setOnClickListener(null);
    view7f09015d = null;
    view7f09014e.setOnClickListener(null);
    view7f09014e = null;
  }
}
