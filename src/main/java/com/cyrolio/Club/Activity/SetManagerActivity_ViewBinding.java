/*
 * Binds SetManagerActivity's cancel text and member grid from the window's decor view and routes
 * debounced taps on the cancel view to viewClick. unbind nulls both fields, detaches that
 * listener, and throws if it is called a second time.
 */
package com.cyrolio.Club.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class SetManagerActivity_ViewBinding implements Unbinder {
  private SetManagerActivity target;

  private View view7f090511;

  @UiThread
  public SetManagerActivity_ViewBinding(SetManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetManagerActivity_ViewBinding(final SetManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'viewClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // Kept only so that unbind can remove the click listener later.
    view7f090511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick();
      }
    });
    // The grid needs no listener, so it is looked up and cast in one step.
    target.rvManager = Utils.findRequiredViewAsType(source, R.id.rv_manager, "field 'rvManager'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.rvManager = null;

    view7f090511.setOnClickListener(null);
    view7f090511 = null;
  }
}
