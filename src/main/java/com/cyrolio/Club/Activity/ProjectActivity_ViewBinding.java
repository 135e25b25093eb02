/*
 * Binds ProjectActivity's views and its viewClick handler by id, and releases them in unbind. Each
 * required lookup throws if the id is missing or the view has the wrong type. Only ib_back and
 * ib_title get click listeners, and their views are kept so unbind can remove them.
 */
package com.cyrolio.Club.Activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class ProjectActivity_ViewBinding implements Unbinder {
  private ProjectActivity target;

  private View ibBackView;
  private View ibTitleView;

  @UiThread
  public ProjectActivity_ViewBinding(ProjectActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectActivity_ViewBinding(final ProjectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'viewClick'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // ib_title is bound as a TextView despite its name; castView checks this type at runtime.
    view = Utils.findRequiredView(source, R.id.ib_title, "field 'ibTitle' and method 'viewClick'");
    target.ibTitle = Utils.castView(view, R.id.ib_title, "field 'ibTitle'", TextView.class);
    ibTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    target.rvProject = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'rvProject'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectActivity target = this.target;
    // target is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.ibTitle = null;
    target.rvProject = null;

    // Clearing the listeners releases the anonymous classes' references to the activity.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    ibTitleView.setOnClickListener(null);
    ibTitleView = null;
  }
}
