/*
 * Connects CommentActivity's annotated fields to views in its layout and routes taps on the back
 * and commit views to viewClick. The constructor looks up each required view by id, casts it and
 * sets a debouncing click listener on the two clickable ones. unbind clears those fields and
 * listeners and may be called only once.
 */
package com.cyrolio.activity.order;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  private View ibBackView;
  private View tvTitleCommitView;

  public CommentActivity_ViewBinding(CommentActivity target) {
    // Searches the activity's whole window, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field if the view is missing or of another type.
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'viewClick'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
    // The debouncing listener drops a repeat click that comes before the previous one was handled,
    // so a quick double tap reaches viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_commit, "field 'tvTitleCommit' and method 'viewClick'");
    target.tvTitleCommit = Utils.castView(view, R.id.tv_title_commit, "field 'tvTitleCommit'", TextView.class);
    tvTitleCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvComment = null;
    target.ibBack = null;
    target.tvTitle = null;
    target.tvTitleCommit = null;

    // Removing the listeners stops the views from keeping a reference back to the activity.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    tvTitleCommitView.setOnClickListener(null);
    tvTitleCommitView = null;
  }
}
