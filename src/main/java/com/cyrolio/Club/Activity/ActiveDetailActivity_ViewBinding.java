/*
 * Binds the detail activity's layout views into the activity's fields and routes taps on seven of
 * them to the activity's single viewClick method. The constructor looks up every required view by
 * id, casts it to the field's type and, for clickable ones, attaches a debouncing listener and
 * keeps the view in a field of this class. unbind reverses this: it nulls the activity's view
 * fields and then detaches each stored listener. It may run only once per binding.
 */
package com.cyrolio.Club.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * One instance serves one activity; the activity must keep it so that unbind can be called when
 * its views go away.
 */
public class ActiveDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null value is how a second unbind
   * is detected.
   */
  private ActiveDetailActivity target;

  /**
   * Each ...ClickView field holds a view whose listener captures the activity, so unbind can
   * remove that listener later.
   */
  private View organizeClickView;

  private View distenceClickView;

  private View numberClickView;

  private View commitClickView;

  private View signClickView;

  private View btnCommitClickView;

  private View ibTitleClickView;

  @UiThread
  public ActiveDetailActivity_ViewBinding(ActiveDetailActivity target) {
    // Uses the window's decor view as the search root so the lookups cover the whole content; the
    // content view must already be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveDetailActivity_ViewBinding(final ActiveDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type; the quoted field description is what that message names.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTitles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tvTitles'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.civLogo = Utils.findRequiredViewAsType(source, R.id.civ_logo, "field 'civLogo'", CircleTextImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSignEnd = Utils.findRequiredViewAsType(source, R.id.tv_sign_end, "field 'tvSignEnd'", TextView.class);
    // Clickable views are fetched once, then cast into the field, stored for unbind and given a
    // listener, so the field and the listener always refer to the same view instance.
    view = Utils.findRequiredView(source, R.id.tv_organize, "field 'tvOrganize' and method 'viewClick'");
    target.tvOrganize = Utils.castView(view, R.id.tv_organize, "field 'tvOrganize'", TextView.class);
    organizeClickView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap does not call viewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same viewClick with the tapped view, so the activity must
        // tell them apart by that view's id.
        target.viewClick(p0);
      }
    });
    target.tvVenues = Utils.findRequiredViewAsType(source, R.id.tv_venues, "field 'tvVenues'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_distence, "field 'tvDistence' and method 'viewClick'");
    target.tvDistence = Utils.castView(view, R.id.tv_distence, "field 'tvDistence'", TextView.class);
    distenceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number, "field 'tvNumber' and method 'viewClick'");
    target.tvNumber = Utils.castView(view, R.id.tv_number, "field 'tvNumber'", TextView.class);
    numberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.webInfo = Utils.findRequiredViewAsType(source, R.id.web_info, "field 'webInfo'", WebView.class);
    target.cbLogin = Utils.findRequiredViewAsType(source, R.id.cb_login, "field 'cbLogin'", CheckBox.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'viewClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'viewClick'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
    signClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'viewClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", ConstraintLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // ib_title has no field on the activity; it is bound only for its click, and this class's
    // ibTitleClickView is its sole reference here.
    view = Utils.findRequiredView(source, R.id.ib_title, "method 'viewClick'");
    ibTitleClickView = view;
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
    ActiveDetailActivity target = this.target;
    // Calling unbind a second time fails here instead of setting listeners to null on views
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every view field on the activity reads null, so activity code running after
    // unbind must not touch them.
    target.ivBg = null;
    target.tvStatus = null;
    target.tvTitles = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.civLogo = null;
    target.tvName = null;
    target.tvSign = null;
    target.tvDate = null;
    target.tvSignEnd = null;
    target.tvOrganize = null;
    target.tvVenues = null;
    target.tvDistence = null;
    target.tvNumber = null;
    target.tvPrice = null;
    target.webInfo = null;
    target.cbLogin = null;
    target.tvAgreement = null;
    target.tvCommit = null;
    target.btnSign = null;
    target.llSign = null;
    target.btnCommit = null;
    target.llCancel = null;
    target.bottom = null;
    target.rlBottom = null;

    // Removing each listener cuts the path from the view back to the activity through the
    // anonymous listener that captured target; the field is then cleared too.
    organizeClickView.setOnClickListener(null);
    organizeClickView = null;
    distenceClickView.setOnClickListener(null);
    distenceClickView = null;
    numberClickView.setOnClickListener(null);
    numberClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    signClickView.setOnClickListener(null);
    signClickView = null;
    btnCommitClickView.setOnClickListener(null);
    btnCommitClickView = null;
    ibTitleClickView.setOnClickListener(null);
    ibTitleClickView = null;
  }
}
