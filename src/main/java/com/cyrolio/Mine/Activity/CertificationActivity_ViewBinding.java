/*
 * ButterKnife view binder for CertificationActivity. It looks up the button, both text views and
 * both row layouts by id and writes them into the activity's fields. All three clickable views
 * (btn_commit, rl_name, rl_card) route to viewClick. unbind reverses each step so the views no
 * longer point at the activity.
 */
package com.cyrolio.Mine.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  private View btnCommitView;
  private View rlNameView;
  private View rlCardView;

  /**
   * Uses the window's decor view as the search root, so the ids are looked up in the activity's
   * whole inflated layout.
   */
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing from the layout. A
    // layout change that drops a view therefore fails here at bind time, not later in viewClick.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'viewClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. A double tap on commit therefore
    // starts the liveness screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'viewClick'");
    target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    rlNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvCertification = Utils.findRequiredViewAsType(source, R.id.tv_certification, "field 'tvCertification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_card, "field 'rlCard' and method 'viewClick'");
    target.rlCard = Utils.castView(view, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    rlCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CertificationActivity target = this.target;
    // Calling unbind twice throws. The target is cleared first, so the second call always fails
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCommit = null;
    target.tvName = null;
    target.rlName = null;
    target.tvCertification = null;
    target.rlCard = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    rlNameView.setOnClickListener(null);
    rlNameView = null;
    rlCardView.setOnClickListener(null);
    rlCardView = null;
  }
}
