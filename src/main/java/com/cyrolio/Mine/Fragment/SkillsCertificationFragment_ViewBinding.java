/*
 * Binds the fragment's image grid and commit button from its root view and routes debounced button
 * clicks to click(). unbind clears those references and the listener, and a second call is
 * rejected.
 */
package com.cyrolio.Mine.Fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class SkillsCertificationFragment_ViewBinding implements Unbinder {
  private SkillsCertificationFragment target;

  /**
   * Kept so that unbind can remove the click listener from the button.
   */
  private View commitClickView;

  @UiThread
  public SkillsCertificationFragment_ViewBinding(final SkillsCertificationFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    // The description string is used in the error thrown when the view is missing or has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'click'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    SkillsCertificationFragment target = this.target;
    // Because target is nulled on the first call, any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImage = null;
    target.btnCommit = null;

    commitClickView.setOnClickListener(null);
    commitClickView = null;
  }
}
