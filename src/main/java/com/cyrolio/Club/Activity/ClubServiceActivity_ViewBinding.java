/*
 * Looks up ClubServiceActivity's pay button, background image and web view by id and stores them
 * in its fields. Clicks on the pay button are routed to viewClick. Unbind reverses this.
 */
package com.cyrolio.Club.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class ClubServiceActivity_ViewBinding implements Unbinder {
  private ClubServiceActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's field is cleared.
   */
  private View tvPayView;

  public ClubServiceActivity_ViewBinding(ClubServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClubServiceActivity_ViewBinding(final ClubServiceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'viewClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    // Debouncing means a rapid double tap calls viewClick once, so it does not start PayActivity
    // twice or send open_service twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick();
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  public void unbind() {
    ClubServiceActivity target = this.target;
    // Unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPay = null;
    target.ivBg = null;
    target.web = null;

    // Clearing the listener releases its reference to the captured activity.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
