/*
 * Binds the business-hours screen's back button, complete button and four time labels into the
 * activity's fields, and routes a tap on any of the six to its viewClick method. Each view is
 * looked up by id, cast to its field type, kept in a field of this class and given a debouncing
 * listener. unbind nulls the activity's fields, then removes and drops every stored listener, and
 * fails if called twice.
 */
package com.cyrolio.Club.Activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class BusinessTimeActivity_ViewBinding implements Unbinder {
  private BusinessTimeActivity target;

  /**
   * These fields keep each clicked view so that unbind can remove the listener, which holds the
   * activity.
   */
  private View ibBackClickView;

  private View tvCompleteClickView;

  private View tvStartAmClickView;

  private View tvEndAmClickView;

  private View tvStartPmClickView;

  private View tvEndPmClickView;

  @UiThread
  public BusinessTimeActivity_ViewBinding(BusinessTimeActivity target) {
    // Searches the whole window through the decor view, so the content view must already be set
    // before this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessTimeActivity_ViewBinding(final BusinessTimeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes this lookup or the cast that follows throw
    // IllegalStateException, naming the quoted field.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'viewClick'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackClickView = view;
    // The debounced listener ignores a repeat tap that arrives before the previous one has been
    // handled; all six forward to viewClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'viewClick'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_am, "field 'tvStartAm' and method 'viewClick'");
    target.tvStartAm = Utils.castView(view, R.id.tv_start_am, "field 'tvStartAm'", TextView.class);
    tvStartAmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_am, "field 'tvEndAm' and method 'viewClick'");
    target.tvEndAm = Utils.castView(view, R.id.tv_end_am, "field 'tvEndAm'", TextView.class);
    tvEndAmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_pm, "field 'tvStartPm' and method 'viewClick'");
    target.tvStartPm = Utils.castView(view, R.id.tv_start_pm, "field 'tvStartPm'", TextView.class);
    tvStartPmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_pm, "field 'tvEndPm' and method 'viewClick'");
    target.tvEndPm = Utils.castView(view, R.id.tv_end_pm, "field 'tvEndPm'", TextView.class);
    tvEndPmClickView = view;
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
    BusinessTimeActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvComplete = null;
    target.tvStartAm = null;
    target.tvEndAm = null;
    target.tvStartPm = null;
    target.tvEndPm = null;

    // Detaching each listener stops the views from keeping the activity reachable through the
    // captured target.
    ibBackClickView.setOnClickListener(null);
    ibBackClickView = null;
    tvCompleteClickView.setOnClickListener(null);
    tvCompleteClickView = null;
    tvStartAmClickView.setOnClickListener(null);
    tvStartAmClickView = null;
    tvEndAmClickView.setOnClickListener(null);
    tvEndAmClickView = null;
    tvStartPmClickView.setOnClickListener(null);
    tvStartPmClickView = null;
    tvEndPmClickView.setOnClickListener(null);
    tvEndPmClickView = null;
  }
}
