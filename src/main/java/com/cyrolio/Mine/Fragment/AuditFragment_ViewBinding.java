/*
 * Finds the commit button by id, stores it in AuditFragment.btnCommit and sends its clicks to
 * btnClick through ButterKnife's DebouncingOnClickListener. unbind clears the field and the
 * listener, and throws if called twice because target is nulled on the first call.
 */
package com.cyrolio.Mine.Fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class AuditFragment_ViewBinding implements Unbinder {
  private AuditFragment target;

  /**
   * Kept separately so unbind can still remove the click listener after the fragment's field is
   * nulled.
   */
  private View btnCommitView;

  @UiThread
  public AuditFragment_ViewBinding(final AuditFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'btnClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCommit = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
