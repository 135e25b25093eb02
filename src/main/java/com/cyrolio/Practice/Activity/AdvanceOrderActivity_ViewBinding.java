/*
 * Binds AdvanceOrderActivity's views to its fields by id and routes clicks on five of them to
 * viewClick. The constructor looks up each required view and casts it to the field's type, keeping
 * the clickable ones so their listeners can be removed later. unbind clears every field and
 * listener and can run only once per binding.
 */
package com.cyrolio.Practice.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.R;

import fj.edittextcount.lib.FJEditTextCount;

/**
 * Holds the target and the five clickable views between construction and unbind.
 */
public class AdvanceOrderActivity_ViewBinding implements Unbinder {
  private AdvanceOrderActivity target;

  private View ibBackView;
  private View releaseView;
  private View dateView;
  private View addressView;
  private View commitView;

  /**
   * Binds against the window's decor view, so it must run after the activity's content view is
   * set.
   */
  public AdvanceOrderActivity_ViewBinding(AdvanceOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * ButterKnife's findRequiredView throws when an id is missing from the layout, so a renamed id
   * fails here at bind time rather than later as a null field.
   */
  public AdvanceOrderActivity_ViewBinding(final AdvanceOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'viewClick'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", TextView.class);
    ibBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap cannot run
    // viewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'viewClick'");
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", TextView.class);
    releaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.civType = Utils.findRequiredViewAsType(source, R.id.civ_type, "field 'civType'", CircleTextImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDateEdit = Utils.findRequiredViewAsType(source, R.id.tv_date_edit, "field 'tvDateEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'viewClick'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvAddressEdit = Utils.findRequiredViewAsType(source, R.id.tv_address_edit, "field 'tvAddressEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'viewClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvPriceEdit = Utils.findRequiredViewAsType(source, R.id.tv_price_edit, "field 'tvPriceEdit'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", FJEditTextCount.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'viewClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdvanceOrderActivity target = this.target;
    // Clearing the target first makes a second unbind call throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.tvRelease = null;
    target.civType = null;
    target.tvType = null;
    target.tvDateEdit = null;
    target.rlDate = null;
    target.tvAddressEdit = null;
    target.rlAddress = null;
    target.tvPriceEdit = null;
    target.etRemark = null;
    target.tvCommit = null;
    target.llBottom = null;

    // The stored views are needed here because the activity's own fields were nulled above, and
    // removing the listeners drops their reference to the activity.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
