/*
 * Wires UploadImageActivity's views and clicks from a root view. It finds each required view by
 * id, assigns it to the activity field, and routes back and release clicks to viewClick. unbind
 * undoes all of this.
 */
package com.cyrolio.Venues.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

import fj.edittextcount.lib.FJEditTextCount;

public class UploadImageActivity_ViewBinding implements Unbinder {
  private UploadImageActivity target;

  private View ibBackView;

  private View tvReleaseView;

  public UploadImageActivity_ViewBinding(UploadImageActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public UploadImageActivity_ViewBinding(final UploadImageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'viewClick'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", TextView.class);
    ibBackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on release starts
    // only one viewClick.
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
  public void unbind() {
    UploadImageActivity target = this.target;
    // A second unbind call throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvRelease = null;
    target.etRelease = null;
    target.rv_image = null;

    // The listeners are detached so the views no longer point back to the activity.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
  }
}
