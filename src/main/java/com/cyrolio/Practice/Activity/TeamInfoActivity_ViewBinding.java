/*
 * Binds the views of TeamInfoActivity's layout to its fields, sends clicks from ten views to its
 * viewClick method, and releases all of them in unbind. The constructor finds each view by
 * resource id under the given root, casts it to the field's type and stores it on the target.
 * Views that also take clicks are kept in private fields of this class so their listeners can be
 * removed later. unbind may run only once: it nulls the target's fields and this object's view
 * references, and a second call throws IllegalStateException.
 */
package com.cyrolio.Practice.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class TeamInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. It is set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private TeamInfoActivity target;

  /**
   * Each clickable view is held here only so unbind can detach its listener. tvCommitView is the
   * one clickable view with no matching field on the activity.
   */
  private View tvOrganizeView;

  private View tvAgreementView;

  private View tvNumberView;

  private View tvDistenceView;

  private View tvRunView;

  private View btnCommitView;

  private View btnSignView;

  private View ibBackView;

  private View ibMoreView;

  private View tvCommitView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window. The content view must already be set, or the required lookups throw.
   */
  public TeamInfoActivity_ViewBinding(TeamInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamInfoActivity_ViewBinding(final TeamInfoActivity target, View source) {
    this.target = target;

    // Reused holder for each view that gets both a field and a click listener.
    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class. The quoted text only names the member in that error message.
    target.civLogo = Utils.findRequiredViewAsType(source, R.id.civ_logo, "field 'civLogo'", CircleTextImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // Found as a plain View first so the same object can be cast for the field, kept for unbind
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_organize, "field 'tvOrganize' and method 'viewClick'");
    target.tvOrganize = Utils.castView(view, R.id.tv_organize, "field 'tvOrganize'", TextView.class);
    tvOrganizeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the one
    // just handled, so a quick double tap reaches viewClick once. Every listener passes the tapped
    // view, so viewClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvVenues = Utils.findRequiredViewAsType(source, R.id.tv_venues, "field 'tvVenues'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvInstructions = Utils.findRequiredViewAsType(source, R.id.tv_instructions, "field 'tvInstructions'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.cbLogin = Utils.findRequiredViewAsType(source, R.id.cb_login, "field 'cbLogin'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'viewClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number, "field 'tvNumber' and method 'viewClick'");
    target.tvNumber = Utils.castView(view, R.id.tv_number, "field 'tvNumber'", TextView.class);
    tvNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distence, "field 'tvDistence' and method 'viewClick'");
    target.tvDistence = Utils.castView(view, R.id.tv_distence, "field 'tvDistence'", TextView.class);
    tvDistenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_run, "field 'tvRun' and method 'viewClick'");
    target.tvRun = Utils.castView(view, R.id.tv_run, "field 'tvRun'", TextView.class);
    tvRunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'viewClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'viewClick'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
    btnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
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
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_more, "field 'ibMore' and method 'viewClick'");
    target.ibMore = Utils.castView(view, R.id.ib_more, "field 'ibMore'", ImageButton.class);
    ibMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // tv_commit is bound only for its click. The activity has no field for it, so nothing is cast
    // or assigned.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'viewClick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be nulled at once. A second unbind then
    // sees null and throws instead of touching released views.
    TeamInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views. Any use of these fields after unbind
    // meets null.
    target.civLogo = null;
    target.tvStatus = null;
    target.tvDate = null;
    target.tvPrice = null;
    target.tvOrganize = null;
    target.tvVenues = null;
    target.tvType = null;
    target.tvInstructions = null;
    target.tvContent = null;
    target.cbLogin = null;
    target.tvAgreement = null;
    target.tvNumber = null;
    target.tvDistence = null;
    target.ll = null;
    target.tvRun = null;
    target.btnCommit = null;
    target.llCancel = null;
    target.bottom = null;
    target.btnSign = null;
    target.llSign = null;
    target.ibBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.toolbar = null;
    target.appBar = null;
    target.toolbarLayout = null;
    target.ibMore = null;

    // Listeners are detached before the references are dropped, because each anonymous listener
    // captures the activity and would keep it reachable from its view.
    tvOrganizeView.setOnClickListener(null);
    tvOrganizeView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvNumberView.setOnClickListener(null);
    tvNumberView = null;
    tvDistenceView.setOnClickListener(null);
    tvDistenceView = null;
    tvRunView.setOnClickListener(null);
    tvRunView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    btnSignView.setOnClickListener(null);
    btnSignView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    ibMoreView.setOnClickListener(null);
    ibMoreView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
