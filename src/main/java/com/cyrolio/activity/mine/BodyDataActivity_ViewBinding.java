/*
 * Binds the one list view that BodyDataActivity uses and clears it on unbind.
 */
package com.cyrolio.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class BodyDataActivity_ViewBinding implements Unbinder {
  private BodyDataActivity target;

  public BodyDataActivity_ViewBinding(BodyDataActivity target) {
    // Searches the window's decor view, so this works only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public BodyDataActivity_ViewBinding(BodyDataActivity target, View source) {
    this.target = target;

    target.rvBody = Utils.findRequiredViewAsType(source, R.id.rv_body, "field 'rvBody'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BodyDataActivity target = this.target;
    // A second unbind throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBody = null;
  }
}
