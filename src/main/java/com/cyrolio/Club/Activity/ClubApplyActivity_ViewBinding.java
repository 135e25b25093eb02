/*
 * Connects ClubApplyActivity's fields to views found by id under a root view. Clicks on the
 * thirteen interactive views are routed to target.viewClick through a debouncing listener. Each
 * clickable view is also kept in its own field, so unbind can detach its listener after the
 * activity's fields are cleared. unbind nulls the target, all bound fields and the listener
 * fields, and a second call throws.
 */
package com.cyrolio.Club.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.R;

public class ClubApplyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks bindings that are already cleared.
   */
  private ClubApplyActivity target;

  /**
   * One field per view that got a click listener, kept so unbind can remove the listeners without
   * going through the activity.
   */
  private View llNameClick;
  private View tvLogoClick;
  private View rlNameClick;
  private View rlNameShortClick;
  private View rlNumberClick;
  private View rlAreaClick;
  private View rlProfessionalClick;
  private View rlUsernameClick;
  private View rlPhoneClick;
  private View rlWxClick;
  private View btnCommitClick;
  private View ivLogoClick;
  private View tvServiceClick;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window content.
   */
  public ClubApplyActivity_ViewBinding(ClubApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup uses a "required" helper, which fails with the given description if the id is
   * missing from the layout. So every id here must exist in the inflated layout before this runs.
   */
  public ClubApplyActivity_ViewBinding(final ClubApplyActivity target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are found and cast in one step.
    target.civType = Utils.findRequiredViewAsType(source, R.id.civ_type, "field 'civType'", CircleTextImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // Clickable views are found first, then cast to the field type, stored for unbind and given a
    // listener, in that order.
    view = Utils.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'viewClick'");
    target.llName = Utils.castView(view, R.id.ll_name, "field 'llName'", LinearLayout.class);
    llNameClick = view;
    // The debouncing listener drops rapid repeat clicks, which keeps a double tap from starting
    // the same screen or submit twice. p0 is forwarded so viewClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logo, "field 'tvLogo' and method 'viewClick'");
    target.tvLogo = Utils.castView(view, R.id.tv_logo, "field 'tvLogo'", TextView.class);
    tvLogoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'viewClick'");
    target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    rlNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvNameShort = Utils.findRequiredViewAsType(source, R.id.tv_name_short, "field 'tvNameShort'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_name_short, "field 'rlNameShort' and method 'viewClick'");
    target.rlNameShort = Utils.castView(view, R.id.rl_name_short, "field 'rlNameShort'", RelativeLayout.class);
    rlNameShortClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_number, "field 'rlNumber' and method 'viewClick'");
    target.rlNumber = Utils.castView(view, R.id.rl_number, "field 'rlNumber'", RelativeLayout.class);
    rlNumberClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_area, "field 'rlArea' and method 'viewClick'");
    target.rlArea = Utils.castView(view, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    rlAreaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvProfessional = Utils.findRequiredViewAsType(source, R.id.tv_professional, "field 'tvProfessional'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_professional, "field 'rlProfessional' and method 'viewClick'");
    target.rlProfessional = Utils.castView(view, R.id.rl_professional, "field 'rlProfessional'", RelativeLayout.class);
    rlProfessionalClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_username, "field 'rlUsername' and method 'viewClick'");
    target.rlUsername = Utils.castView(view, R.id.rl_username, "field 'rlUsername'", RelativeLayout.class);
    rlUsernameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'viewClick'");
    target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    rlPhoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'viewClick'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    rlWxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // The commit button routes through the same debounced path, which limits duplicate token
    // requests from quick repeated taps.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'viewClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'viewClick'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    ivLogoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Plain lookups with no click handler: the checkbox state is read at submit time, and llQqt
    // only has its visibility toggled.
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.llQqt = Utils.findRequiredViewAsType(source, R.id.ll_qqt, "field 'llQqt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'viewClick'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    tvServiceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  /**
   * Clears in three steps: the target reference, then every bound field on the activity, then
   * every listener. The listeners are still reachable through this object's own view fields.
   */
  @Override
  public void unbind() {
    ClubApplyActivity target = this.target;
    // Guards against a second unbind; the local copy lets the fields below be cleared after
    // this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civType = null;
    target.tvType = null;
    target.llName = null;
    target.tvLogo = null;
    target.tvName = null;
    target.rlName = null;
    target.tvNameShort = null;
    target.rlNameShort = null;
    target.tvNumber = null;
    target.rlNumber = null;
    target.tvArea = null;
    target.rlArea = null;
    target.tvProfessional = null;
    target.rlProfessional = null;
    target.tvUserName = null;
    target.rlUsername = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.tvWx = null;
    target.rlWx = null;
    target.btnCommit = null;
    target.ivLogo = null;
    target.cbCheck = null;
    target.llQqt = null;
    target.tvService = null;

    // Removing each listener stops a held view from calling into the cleared activity, and nulling
    // the field drops this object's reference to the view.
    llNameClick.setOnClickListener(null);
    llNameClick = null;
    tvLogoClick.setOnClickListener(null);
    tvLogoClick = null;
    rlNameClick.setOnClickListener(null);
    rlNameClick = null;
    rlNameShortClick.setOnClickListener(null);
    rlNameShortClick = null;
    rlNumberClick.setOnClickListener(null);
    rlNumberClick = null;
    rlAreaClick.setOnClickListener(null);
    rlAreaClick = null;
    rlProfessionalClick.setOnClickListener(null);
    rlProfessionalClick = null;
    rlUsernameClick.setOnClickListener(null);
    rlUsernameClick = null;
    rlPhoneClick.setOnClickListener(null);
    rlPhoneClick = null;
    rlWxClick.setOnClickListener(null);
    rlWxClick = null;
    btnCommitClick.setOnClickListener(null);
    btnCommitClick = null;
    ivLogoClick.setOnClickListener(null);
    ivLogoClick = null;
    tvServiceClick.setOnClickListener(null);
    tvServiceClick = null;
  }
}
