/*
 * ButterKnife view binder for CertificationSuccessActivity. It fills the two text views and the
 * commit button from the layout and routes taps on the button to click(). unbind clears those
 * fields and the listener.
 */
package com.cyrolio.Mine.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class CertificationSuccessActivity_ViewBinding implements Unbinder {
  private CertificationSuccessActivity target;

  private View btnCommitView;

  /**
   * Binds against the activity's decor view, so all three ids must exist in
   * activity_certification_success.
   */
  public CertificationSuccessActivity_ViewBinding(CertificationSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificationSuccessActivity_ViewBinding(final CertificationSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCertification = Utils.findRequiredViewAsType(source, R.id.tv_certification, "field 'tvCertification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'click'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // The debounced listener stops quick repeat taps from calling click() twice, which would start
    // two skill pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    CertificationSuccessActivity target = this.target;
    // A second unbind call throws, because this.target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCertification = null;
    target.btnCommit = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
