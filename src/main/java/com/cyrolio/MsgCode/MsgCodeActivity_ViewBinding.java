/*
 * Connects MsgCodeActivity's annotated fields and click handler to its layout. The constructor
 * looks up each required view in the given root, or in the activity's decor view for the
 * one-argument form, assigns the fields, and routes clicks on the back button, send link and
 * commit button to viewClick through debouncing listeners. unbind reverses all of this and can run
 * only once.
 */
package com.cyrolio.MsgCode;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.CustomView.PhoneCode;
import com.cyrolio.R;

public class MsgCodeActivity_ViewBinding implements Unbinder {
  private MsgCodeActivity target;

  /**
   * Kept so unbind can detach the back button's listener; the next two fields do the same for the
   * send link and the commit button.
   */
  private View view7f090183;

  private View view7f090599;

  private View view7f09009f;

  public MsgCodeActivity_ViewBinding(MsgCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgCodeActivity_ViewBinding(final MsgCodeActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'viewClick'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    view7f090183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    // tvMobile and pcCode get no click listener, so a typed lookup is all they need.
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.pcCode = Utils.findRequiredViewAsType(source, R.id.pc_code, "field 'pcCode'", PhoneCode.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'viewClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view7f090599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'viewClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view7f09009f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MsgCodeActivity target = this.target;
    // A second call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvMobile = null;
    target.pcCode = null;
    target.tvSend = null;
    target.btnCommit = null;

    // Removing the listeners drops the views' references back to the activity.
    view7f090183.setOnClickListener(null);
    view7f090183 = null;
    view7f090599.setOnClickListener(null);
    view7f090599 = null;
    view7f09009f.setOnClickListener(null);
    view7f09009f = null;
  }
}
