/*
 * Binds PracticeActivity's views and click handlers by id as a ButterKnife Unbinder. The
 * constructor finds each required view in the source view and assigns it to the matching activity
 * field. For the four clickable views it also keeps the view and attaches a listener that forwards
 * to viewClick. unbind reverses this by clearing the activity fields and detaching those
 * listeners, and it may be called only once.
 */
package com.cyrolio.Mine.Activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.CustomView.NoPaddingTextView;
import com.cyrolio.R;
import com.google.android.material.appbar.AppBarLayout;

public class PracticeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PracticeActivity target;

  /**
   * Kept only so that unbind can remove the click listener; the same holds for the three view
   * fields below.
   */
  private View rlSkillsView;

  private View rlTeamView;

  private View clAccountView;

  private View ibBackView;

  public PracticeActivity_ViewBinding(PracticeActivity target) {
    // Searches from the window's decor view, so it must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PracticeActivity_ViewBinding(final PracticeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type.
    target.tvMoneyAll = Utils.findRequiredViewAsType(source, R.id.tv_money_all, "field 'tvMoneyAll'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", NoPaddingTextView.class);
    target.tvMoneyKtx = Utils.findRequiredViewAsType(source, R.id.tv_money_ktx, "field 'tvMoneyKtx'", TextView.class);
    target.tvMoneyDjs = Utils.findRequiredViewAsType(source, R.id.tv_money_djs, "field 'tvMoneyDjs'", TextView.class);
    target.tvSkills = Utils.findRequiredViewAsType(source, R.id.tv_skills, "field 'tvSkills'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    // A clickable view is found once and used both for the typed field and for the listener; the
    // description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.rl_skills, "field 'rlSkills' and method 'viewClick'");
    target.rlSkills = Utils.castView(view, R.id.rl_skills, "field 'rlSkills'", RelativeLayout.class);
    rlSkillsView = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a double tap
    // does not run viewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_team, "field 'rlTeam' and method 'viewClick'");
    target.rlTeam = Utils.castView(view, R.id.rl_team, "field 'rlTeam'", RelativeLayout.class);
    rlTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cl_account, "field 'clAccount' and method 'viewClick'");
    target.clAccount = Utils.castView(view, R.id.cl_account, "field 'clAccount'", ConstraintLayout.class);
    clAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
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
    target.srlFragment = Utils.findRequiredViewAsType(source, R.id.srl_fragment, "field 'srlFragment'", SwipeRefreshLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    PracticeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoneyAll = null;
    target.tv2 = null;
    target.tvMoneyKtx = null;
    target.tvMoneyDjs = null;
    target.tvSkills = null;
    target.tvOpen = null;
    target.rlSkills = null;
    target.rlTeam = null;
    target.rvOrder = null;
    target.clAccount = null;
    target.ibBack = null;
    target.tvTitle = null;
    target.srlFragment = null;
    target.appbar = null;

    // The listeners hold a reference to the activity, so detaching them lets the activity be
    // released.
    rlSkillsView.setOnClickListener(null);
    rlSkillsView = null;
    rlTeamView.setOnClickListener(null);
    rlTeamView = null;
    clAccountView.setOnClickListener(null);
    clAccountView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
