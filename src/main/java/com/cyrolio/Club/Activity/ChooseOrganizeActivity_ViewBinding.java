/*
 * Looks up the back and complete buttons, the title and the member list of ChooseOrganizeActivity
 * by id, and routes clicks on both buttons to its viewClick. The listeners are
 * DebouncingOnClickListener instances, which ignore a click that arrives before the previous one
 * has been handled. The button views are kept in their own fields so unbind can detach the
 * listeners after clearing the activity's fields.
 */
package com.cyrolio.Club.Activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class ChooseOrganizeActivity_ViewBinding implements Unbinder {
  private ChooseOrganizeActivity target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View ibBackView;

  private View tvCompleteView;

  @UiThread
  public ChooseOrganizeActivity_ViewBinding(ChooseOrganizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseOrganizeActivity_ViewBinding(final ChooseOrganizeActivity target, View source) {
    this.target = target;

    View view;
    // One view serves as both field and click target: findRequiredView locates it, and castView
    // then checks its type.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'viewClick'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'viewClick'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.rvChoose = Utils.findRequiredViewAsType(source, R.id.rv_choose, "field 'rvChoose'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseOrganizeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.tvComplete = null;
    target.rvChoose = null;

    // Removing the listeners stops the views from holding the activity through the captured
    // target.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
