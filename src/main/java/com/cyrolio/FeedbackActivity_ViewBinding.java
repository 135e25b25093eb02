/*
 * Binds FeedbackActivity's counting text field, picture view and submit button by id. The picture
 * view is wired to ivClick and the button to btnClick. Both handlers take no arguments, so the
 * clicked view is not passed on. unbind clears the three fields and both listeners, and it throws
 * if called again.
 */
package com.cyrolio;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fj.edittextcount.lib.FJEditTextCount;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Held only so that unbind can remove this view's click listener.
   */
  private View ivFeedbackView;

  private View btnFeedbackView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Searches the activity window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", FJEditTextCount.class);
    view = Utils.findRequiredView(source, R.id.iv_feedback, "field 'ivFeedback' and method 'ivClick'");
    target.ivFeedback = Utils.castView(view, R.id.iv_feedback, "field 'ivFeedback'", ImageView.class);
    ivFeedbackView = view;
    // Butter Knife's debouncing listener ignores a repeat click that arrives before the previous
    // one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_feedback, "field 'btnFeedback' and method 'btnClick'");
    target.btnFeedback = Utils.castView(view, R.id.btn_feedback, "field 'btnFeedback'", Button.class);
    btnFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInfo = null;
    target.ivFeedback = null;
    target.btnFeedback = null;

    ivFeedbackView.setOnClickListener(null);
    ivFeedbackView = null;
    btnFeedbackView.setOnClickListener(null);
    btnFeedbackView = null;
  }
}
