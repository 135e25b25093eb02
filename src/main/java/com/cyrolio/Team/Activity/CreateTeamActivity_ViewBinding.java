/*
 * Connects CreateTeamActivity's annotated fields to views in a layout and sends clicks on its
 * eight clickable views to the activity's viewClick method. The constructor looks up each view by
 * id and fails if a required view is missing or has the wrong type. It keeps each clickable view
 * so that unbind can later detach its listener. unbind can run once, after which the activity's
 * bound view fields are null.
 */
package com.cyrolio.Team.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.R;

public class CreateTeamActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which also marks the binding as cleared.
   */
  private CreateTeamActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View llNameClickView;
  private View rlNameClickView;
  private View rlAreaClickView;
  private View rlIntroduceClickView;
  private View rlUsernameClickView;
  private View rlPhoneClickView;
  private View rlWxClickView;
  private View btnCommitClickView;

  public CreateTeamActivity_ViewBinding(CreateTeamActivity target) {
    // Binds against the window's decor view, so ids are searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public CreateTeamActivity_ViewBinding(final CreateTeamActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id or a view of another type throws, and this description names
    // the field in the error message.
    target.civType = Utils.findRequiredViewAsType(source, R.id.civ_type, "field 'civType'", CircleTextImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // Views that are both fields and click targets are found once and then cast, so the same
    // instance receives the field and the listener.
    view = Utils.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'viewClick'");
    target.llName = Utils.castView(view, R.id.ll_name, "field 'llName'", LinearLayout.class);
    llNameClickView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before a reset posted after the
    // previous click, so a fast double tap reaches viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target shares viewClick, which branches on the view id.
        target.viewClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'viewClick'");
    target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    rlNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_area, "field 'rlArea' and method 'viewClick'");
    target.rlArea = Utils.castView(view, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    rlAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_introduce, "field 'rlIntroduce' and method 'viewClick'");
    target.rlIntroduce = Utils.castView(view, R.id.rl_introduce, "field 'rlIntroduce'", RelativeLayout.class);
    rlIntroduceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_username, "field 'rlUsername' and method 'viewClick'");
    target.rlUsername = Utils.castView(view, R.id.rl_username, "field 'rlUsername'", RelativeLayout.class);
    rlUsernameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'viewClick'");
    target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    rlPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'viewClick'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    rlWxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'viewClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Each lookup is independent, so binding these two after the button does not change the
    // result.
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateTeamActivity target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the layout's views.
    target.civType = null;
    target.tvType = null;
    target.llName = null;
    target.tvName = null;
    target.rlName = null;
    target.tvArea = null;
    target.rlArea = null;
    target.rlIntroduce = null;
    target.tvUserName = null;
    target.rlUsername = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.tvWx = null;
    target.rlWx = null;
    target.btnCommit = null;
    target.tvIntroduce = null;
    target.tv = null;

    // Removing the listeners stops the views from pointing back to the activity through the click
    // callbacks.
    llNameClickView.setOnClickListener(null);
    llNameClickView = null;
    rlNameClickView.setOnClickListener(null);
    rlNameClickView = null;
    rlAreaClickView.setOnClickListener(null);
    rlAreaClickView = null;
    rlIntroduceClickView.setOnClickListener(null);
    rlIntroduceClickView = null;
    rlUsernameClickView.setOnClickListener(null);
    rlUsernameClickView = null;
    rlPhoneClickView.setOnClickListener(null);
    rlPhoneClickView = null;
    rlWxClickView.setOnClickListener(null);
    rlWxClickView = null;
    btnCommitClickView.setOnClickListener(null);
    btnCommitClickView = null;
  }
}
