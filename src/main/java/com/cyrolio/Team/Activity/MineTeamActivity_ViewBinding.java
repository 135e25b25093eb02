/*
 * Binds the views of a MineTeamActivity onto its fields and routes clicks on the release button,
 * back button and title view to its viewClick method. The constructor looks up each view by id
 * under a source view, stores it on the target, and keeps the three clickable views so that unbind
 * can detach their listeners later. unbind may run at most once; it clears the target's fields and
 * the listeners, so the views no longer reach back into the activity.
 */
package com.cyrolio.Team.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class MineTeamActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected and rejected.
   */
  private MineTeamActivity target;

  private View viewBtnRelease;

  private View viewIbBack;

  private View viewIbTitle;

  /**
   * Uses the window's decor view as the search root, so each id may sit anywhere in the activity's
   * content.
   */
  @UiThread
  public MineTeamActivity_ViewBinding(MineTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineTeamActivity_ViewBinding(final MineTeamActivity target, View source) {
    this.target = target;

    target.rvFragment = Utils.findRequiredViewAsType(source, R.id.rv_fragment, "field 'rvFragment'", RecyclerView.class);
    target.srlFragment = Utils.findRequiredViewAsType(source, R.id.srl_fragment, "field 'srlFragment'", SwipeRefreshLayout.class);
    View view;
    // The description names both the field and the method, so a missing view yields an error that
    // points at both; findRequiredView throws rather than returning null.
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'btnRelease' and method 'viewClick'");
    target.btnRelease = Utils.castView(view, R.id.btn_release, "field 'btnRelease'", Button.class);
    viewBtnRelease = view;
    // All three listeners forward to the same viewClick method, passing the clicked view as its
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.fragmentList = Utils.findRequiredViewAsType(source, R.id.fragment_list, "field 'fragmentList'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'viewClick'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    viewIbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_title, "field 'ibTitle' and method 'viewClick'");
    target.ibTitle = Utils.castView(view, R.id.ib_title, "field 'ibTitle'", TextView.class);
    viewIbTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragment = null;
    target.srlFragment = null;
    target.btnRelease = null;
    target.fragmentList = null;
    target.ibBack = null;
    target.tvTitle = null;
    target.ibTitle = null;

    // Listeners are removed only after the fields are cleared, and these saved references are the
    // only way unbind can still reach the clickable views.
    viewBtnRelease.setOnClickListener(null);
    viewBtnRelease = null;
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
    viewIbTitle.setOnClickListener(null);
    viewIbTitle = null;
  }
}
