/*
 * Binds EditPhotoFragment's image and commit button by id and sends clicks on both to the single
 * viewClick method, which tells them apart by the clicked view's id. Both views use ButterKnife's
 * DebouncingOnClickListener. unbind clears the fragment's fields, removes both listeners, and
 * throws if called a second time because target is nulled on the first call.
 */
package com.cyrolio.Mine.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class EditPhotoFragment_ViewBinding implements Unbinder {
  private EditPhotoFragment target;

  private View civLogoView;

  private View btnCommitView;

  @UiThread
  public EditPhotoFragment_ViewBinding(final EditPhotoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.civ_logo, "field 'civLogo' and method 'viewClick'");
    target.civLogo = Utils.castView(view, R.id.civ_logo, "field 'civLogo'", ImageView.class);
    civLogoView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civLogo = null;
    target.btnCommit = null;

    // The listeners are removed through the views saved in this class, because the fragment's own
    // fields were already set to null above.
    civLogoView.setOnClickListener(null);
    civLogoView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
