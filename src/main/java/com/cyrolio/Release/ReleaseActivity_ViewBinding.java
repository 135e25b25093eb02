/*
 * Connects ReleaseActivity's annotated fields and click handler to views in its layout and removes
 * those links later. The constructor looks up each required view by id, stores it on the activity
 * and wires both buttons to viewClick through debouncing listeners. It keeps the two clickable
 * views so unbind can detach their listeners. unbind clears the activity's fields and those
 * listeners and may run only once.
 */
package com.cyrolio.Release;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

import fj.edittextcount.lib.FJEditTextCount;

public class ReleaseActivity_ViewBinding implements Unbinder {
  private ReleaseActivity target;

  private View ibBackView;

  private View tvReleaseView;

  @UiThread
  public ReleaseActivity_ViewBinding(ReleaseActivity target) {
    // The one-argument form binds against the activity window's decor view, which contains the
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseActivity_ViewBinding(final ReleaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is not in the layout, so
    // renaming an id there needs a matching change here.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'viewClick'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", TextView.class);
    ibBackView = view;
    // The debouncing listener ignores a repeat click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'viewClick'");
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", TextView.class);
    tvReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.etRelease = Utils.findRequiredViewAsType(source, R.id.et_release, "field 'etRelease'", FJEditTextCount.class);
    target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvRelease = null;
    target.etRelease = null;
    target.rv_image = null;

    ibBackView.setOnClickListener(null);
    ibBackView = null;
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
  }
}
