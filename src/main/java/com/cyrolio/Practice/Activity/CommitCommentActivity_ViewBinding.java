/*
 * Connects CommitCommentActivity's fields and click handler to its layout through ButterKnife. The
 * constructor finds each bound view by id and stores it in the activity's field. It then attaches
 * debounced click listeners to ib_title and ib_back, both calling tvClick, and keeps those two
 * views so unbind can detach them. unbind clears every field and listener, and throws if the
 * bindings were already cleared, so it must run at most once.
 */
package com.cyrolio.Practice.Activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

import fj.edittextcount.lib.FJEditTextCount;

public class CommitCommentActivity_ViewBinding implements Unbinder {
  private CommitCommentActivity target;

  private View view7f09018b;

  private View view7f090183;

  public CommitCommentActivity_ViewBinding(CommitCommentActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be in the activity's
    // own content.
    this(target, target.getWindow().getDecorView());
  }

  public CommitCommentActivity_ViewBinding(final CommitCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in the message, if the id is missing or the
    // view is of another type.
    target.rbGood = Utils.findRequiredViewAsType(source, R.id.rb_good, "field 'rbGood'", RadioButton.class);
    target.rbMedium = Utils.findRequiredViewAsType(source, R.id.rb_medium, "field 'rbMedium'", RadioButton.class);
    target.rbBad = Utils.findRequiredViewAsType(source, R.id.rb_bad, "field 'rbBad'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.etRelease = Utils.findRequiredViewAsType(source, R.id.et_release, "field 'etRelease'", FJEditTextCount.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ib_title, "method 'tvClick'");
    view7f09018b = view;
    // The debounced listener filters rapid repeated taps, so a quick double tap on submit does not
    // call tvClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'tvClick'");
    view7f090183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommitCommentActivity target = this.target;
    // A second call fails here instead of dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbGood = null;
    target.rbMedium = null;
    target.rbBad = null;
    target.rg = null;
    target.etRelease = null;
    target.rvImage = null;

    // Listeners are removed before the references are dropped, so detached views no longer call
    // into the activity.
    view7f09018b.setOnClickListener(null);
    view7f09018b = null;
    view7f090183.setOnClickListener(null);
    view7f090183 = null;
  }
}
