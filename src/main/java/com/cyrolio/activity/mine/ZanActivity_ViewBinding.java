/*
 * Binds ZanActivity's list field to the rv_zan view under a source view, checking that it exists
 * and is a RecyclerView. The one-argument constructor searches the window's decor view. unbind
 * clears the field and throws if called again.
 */
package com.cyrolio.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class ZanActivity_ViewBinding implements Unbinder {
  private ZanActivity target;

  public ZanActivity_ViewBinding(ZanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZanActivity_ViewBinding(ZanActivity target, View source) {
    this.target = target;

    target.rvZan = Utils.findRequiredViewAsType(source, R.id.rv_zan, "field 'rvZan'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvZan = null;
  }
}
