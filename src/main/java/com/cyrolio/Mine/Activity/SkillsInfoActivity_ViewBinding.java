/*
 * Binds the views of a SkillsInfoActivity layout to the activity's fields and routes clicks on
 * eight row containers and the commit button to the activity's single viewClick handler. The
 * constructor looks up each view by id under a source view, writes the typed result into the
 * target's field, and keeps each clickable view in a field of its own so that unbind can later
 * detach its listener. unbind reverses both steps and may run only once per instance, because it
 * clears target and then treats a cleared target as already unbound.
 */
package com.cyrolio.Mine.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class SkillsInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that null also marks this
   * binding as already unbound.
   */
  private SkillsInfoActivity target;

  /**
   * Each clickable view is kept here as well as in the activity because unbind nulls the
   * activity's fields first and still needs these references to remove the listeners.
   */
  private View rlServiceView;

  private View rlRemarkView;

  private View rlSkillsView;

  private View rlPositionView;

  private View rlCityView;

  private View rlCycleView;

  private View rlDateView;

  private View rlPriceView;

  /**
   * The commit button has no field on the activity, so this reference is unbind's only way to
   * reach it and detach its listener.
   */
  private View btnCommitView;

  @UiThread
  public SkillsInfoActivity_ViewBinding(SkillsInfoActivity target) {
    // Searches from the window's decor view, so the whole activity hierarchy is the lookup root;
    // the content view must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkillsInfoActivity_ViewBinding(final SkillsInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable row: the view is found once as a plain View, then cast for the
    // activity field and kept for unbind.
    View view;
    // A required lookup throws if the id is missing under source or the view has another type; the
    // quoted text names the field in that error.
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvServiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_service_number, "field 'tvServiceNumber'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_service, "field 'rlService' and method 'viewClick'");
    target.rlService = Utils.castView(view, R.id.rl_service, "field 'rlService'", RelativeLayout.class);
    rlServiceView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap on a row reaches viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row passes the clicked view itself, so viewClick has to tell the rows apart by the
        // view's id.
        target.viewClick(p0);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_remark, "field 'rlRemark' and method 'viewClick'");
    target.rlRemark = Utils.castView(view, R.id.rl_remark, "field 'rlRemark'", RelativeLayout.class);
    rlRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvSkills = Utils.findRequiredViewAsType(source, R.id.tv_skills, "field 'tvSkills'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_skills, "field 'rlSkills' and method 'viewClick'");
    target.rlSkills = Utils.castView(view, R.id.rl_skills, "field 'rlSkills'", RelativeLayout.class);
    rlSkillsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_position, "field 'rlPosition' and method 'viewClick'");
    target.rlPosition = Utils.castView(view, R.id.rl_position, "field 'rlPosition'", RelativeLayout.class);
    rlPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'viewClick'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    rlCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvCycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'tvCycle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cycle, "field 'rlCycle' and method 'viewClick'");
    target.rlCycle = Utils.castView(view, R.id.rl_cycle, "field 'rlCycle'", RelativeLayout.class);
    rlCycleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'viewClick'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    rlDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Unlike the other tv fields, price is bound as an EditText, so the value under the price row
    // can be typed rather than only shown.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_price, "field 'rlPrice' and method 'viewClick'");
    target.rlPrice = Utils.castView(view, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    rlPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // The commit button is only looked up for its click; nothing on the activity holds it.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'viewClick'");
    btnCommitView = view;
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
    SkillsInfoActivity target = this.target;
    // A second unbind throws here instead of running again over views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read null, so any code that still touches them after
    // unbind gets null rather than a stale view.
    target.tvOrderNumber = null;
    target.tvServiceNumber = null;
    target.tvIncome = null;
    target.tvService = null;
    target.rlService = null;
    target.tvRemark = null;
    target.rlRemark = null;
    target.tvSkills = null;
    target.rlSkills = null;
    target.tvPosition = null;
    target.rlPosition = null;
    target.tvCity = null;
    target.rlCity = null;
    target.tvCycle = null;
    target.rlCycle = null;
    target.tvDate = null;
    target.rlDate = null;
    target.tvPrice = null;
    target.rlPrice = null;

    // The anonymous listeners hold the activity as target, so each is removed from its view before
    // the reference is dropped.
    rlServiceView.setOnClickListener(null);
    rlServiceView = null;
    rlRemarkView.setOnClickListener(null);
    rlRemarkView = null;
    rlSkillsView.setOnClickListener(null);
    rlSkillsView = null;
    rlPositionView.setOnClickListener(null);
    rlPositionView = null;
    rlCityView.setOnClickListener(null);
    rlCityView = null;
    rlCycleView.setOnClickListener(null);
    rlCycleView = null;
    rlDateView.setOnClickListener(null);
    rlDateView = null;
    rlPriceView.setOnClickListener(null);
    rlPriceView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
