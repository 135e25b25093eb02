/*
 * Binds the views of ReleaseTeamActivity in the Butter Knife style and routes their clicks to its
 * viewClick method. The constructor looks up each field by id in the source view and casts it to
 * the field's declared type. It gives the eight clickable views, seven rows and the commit button,
 * a debouncing listener that calls viewClick. Each of those views is also kept in a field so
 * unbind can remove its listener. unbind may run only once: it clears every field on the activity,
 * detaches the listeners and drops the target.
 */
package com.cyrolio.Mine.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class ReleaseTeamActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private ReleaseTeamActivity target;

  /**
   * Views that received a click listener, kept so unbind can detach them.
   */
  private View projectClickView;
  private View dateClickView;
  private View sportClickView;
  private View instructionsClickView;
  private View introduceClickView;
  private View endClickView;
  private View commitClickView;
  private View organizaClickView;

  /**
   * Uses the activity's decor view as the root, so the lookups search the whole window.
   */
  public ReleaseTeamActivity_ViewBinding(ReleaseTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws with a message naming the field if the id is absent or the view
   * has the wrong type. A layout change that drops one of these ids therefore fails when the
   * screen binds.
   */
  public ReleaseTeamActivity_ViewBinding(final ReleaseTeamActivity target, View source) {
    this.target = target;

    View view;
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    // The description names both the field and the method, so an error message also covers the
    // click binding.
    view = Utils.findRequiredView(source, R.id.rl_project, "field 'rlProject' and method 'viewClick'");
    target.rlProject = Utils.castView(view, R.id.rl_project, "field 'rlProject'", RelativeLayout.class);
    projectClickView = view;
    // The debouncing listener drops a click that arrives before its re-enable, posted to the main
    // thread, has run. A fast double tap therefore reaches viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'viewClick'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    dateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Rows without a click binding only get their field set.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", EditText.class);
    target.rlNumber = Utils.findRequiredViewAsType(source, R.id.rl_number, "field 'rlNumber'", RelativeLayout.class);
    target.tvSport = Utils.findRequiredViewAsType(source, R.id.tv_sport, "field 'tvSport'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sport, "field 'rlSport' and method 'viewClick'");
    target.rlSport = Utils.castView(view, R.id.rl_sport, "field 'rlSport'", RelativeLayout.class);
    sportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", EditText.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_instructions, "field 'rlInstructions' and method 'viewClick'");
    target.rlInstructions = Utils.castView(view, R.id.rl_instructions, "field 'rlInstructions'", RelativeLayout.class);
    instructionsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvInstructions = Utils.findRequiredViewAsType(source, R.id.tv_instructions, "field 'tvInstructions'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_introduce, "field 'rlIntroduce' and method 'viewClick'");
    target.rlIntroduce = Utils.castView(view, R.id.rl_introduce, "field 'rlIntroduce'", RelativeLayout.class);
    introduceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_end, "field 'rlEnd' and method 'viewClick'");
    target.rlEnd = Utils.castView(view, R.id.rl_end, "field 'rlEnd'", RelativeLayout.class);
    endClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // The commit button shares viewClick, where the switch on view id selects the submit branch.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'viewClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.cbSkill = Utils.findRequiredViewAsType(source, R.id.cb_skill, "field 'cbSkill'", CheckBox.class);
    target.tvOrganiza = Utils.findRequiredViewAsType(source, R.id.tv_organiza, "field 'tvOrganiza'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_organiza, "field 'rlOrganiza' and method 'viewClick'");
    target.rlOrganiza = Utils.castView(view, R.id.rl_organiza, "field 'rlOrganiza'", RelativeLayout.class);
    organizaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.cbClub = Utils.findRequiredViewAsType(source, R.id.cb_club, "field 'cbClub'", CheckBox.class);
    target.rlIsClub = Utils.findRequiredViewAsType(source, R.id.rl_isClub, "field 'rlIsClub'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReleaseTeamActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer references the views.
    target.tvProject = null;
    target.rlProject = null;
    target.tvDate = null;
    target.rlDate = null;
    target.tvNumber = null;
    target.rlNumber = null;
    target.tvSport = null;
    target.rlSport = null;
    target.tvPrice = null;
    target.rlPrice = null;
    target.rlInstructions = null;
    target.tvInstructions = null;
    target.rlIntroduce = null;
    target.tvIntroduce = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.tvEnd = null;
    target.rlEnd = null;
    target.btnCommit = null;
    target.cbSkill = null;
    target.tvOrganiza = null;
    target.rlOrganiza = null;
    target.cbClub = null;
    target.rlIsClub = null;

    // Removes each listener, whose anonymous class holds the activity, and then drops the stored
    // view.
    projectClickView.setOnClickListener(null);
    projectClickView = null;
    dateClickView.setOnClickListener(null);
    dateClickView = null;
    sportClickView.setOnClickListener(null);
    sportClickView = null;
    instructionsClickView.setOnClickListener(null);
    instructionsClickView = null;
    introduceClickView.setOnClickListener(null);
    introduceClickView = null;
    endClickView.setOnClickListener(null);
    endClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    organizaClickView.setOnClickListener(null);
    organizaClickView = null;
  }
}
