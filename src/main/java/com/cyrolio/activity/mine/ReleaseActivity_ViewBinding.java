/*
 * Connects ReleaseActivity's annotated fields and click handlers to its layout. The constructor
 * finds each required view, stores it in the activity field, and gives each clickable view a
 * DebouncingOnClickListener that calls the matching activity method. unbind clears those fields
 * and listeners, and can run only once.
 */
package com.cyrolio.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

import fj.edittextcount.lib.FJEditTextCount;

/**
 * Keeps each clickable view so unbind can remove its listener after the activity fields are
 * cleared.
 */
public class ReleaseActivity_ViewBinding implements Unbinder {
  private ReleaseActivity target;

  private View ivReleaseView;
  private View rlReleaseAddressView;
  private View rlReleaseView;
  private View btnReleaseView;
  private View ivDeleteView;

  public ReleaseActivity_ViewBinding(ReleaseActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseActivity_ViewBinding(final ReleaseActivity target, View source) {
    this.target = target;

    View view;
    target.etRelease = Utils.findRequiredViewAsType(source, R.id.et_release, "field 'etRelease'", FJEditTextCount.class);
    // The description string appears in the exception message if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_release, "field 'ivRelease' and method 'ivClick'");
    target.ivRelease = Utils.castView(view, R.id.iv_release, "field 'ivRelease'", ImageView.class);
    ivReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivClick();
      }
    });
    // Two handlers share this view, so both rlClick overloads are listed.
    view = Utils.findRequiredView(source, R.id.rl_release_address, "field 'rlReleaseAddress', method 'rlClick', and method 'rlClick'");
    target.rlReleaseAddress = Utils.castView(view, R.id.rl_release_address, "field 'rlReleaseAddress'", RelativeLayout.class);
    rlReleaseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument overload runs first and opens the map; the second finds no matching case
        // and does nothing.
        target.rlClick();
        // castParam checks that the clicked view is a RelativeLayout before passing it on.
        target.rlClick(Utils.castParam(p0, "doClick", 0, "rlClick", 0, RelativeLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_release, "field 'rlRelease' and method 'rlClick'");
    target.rlRelease = Utils.castView(view, R.id.rl_release, "field 'rlRelease'", RelativeLayout.class);
    rlReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlClick(Utils.castParam(p0, "doClick", 0, "rlClick", 0, RelativeLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'btnRelease' and method 'btnClick'");
    target.btnRelease = Utils.castView(view, R.id.btn_release, "field 'btnRelease'", Button.class);
    btnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick();
      }
    });
    target.tvAddressRelease = Utils.findRequiredViewAsType(source, R.id.tv_address_release, "field 'tvAddressRelease'", TextView.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'ivDelete'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivDelete();
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRelease = null;
    target.ivRelease = null;
    target.rlReleaseAddress = null;
    target.rlRelease = null;
    target.btnRelease = null;
    target.tvAddressRelease = null;
    target.tvRelease = null;
    target.iv_delete = null;

    // Dropping the listeners stops clicks from calling into the activity after unbinding.
    ivReleaseView.setOnClickListener(null);
    ivReleaseView = null;
    rlReleaseAddressView.setOnClickListener(null);
    rlReleaseAddressView = null;
    rlReleaseView.setOnClickListener(null);
    rlReleaseView = null;
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
