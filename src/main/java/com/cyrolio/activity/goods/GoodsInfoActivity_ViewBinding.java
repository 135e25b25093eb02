/*
 * Binds the back button and the comment list of GoodsInfoActivity, either from the window's decor
 * view or from a given root view, and clears them again on unbind.
 */
package com.cyrolio.activity.goods;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class GoodsInfoActivity_ViewBinding implements Unbinder {
  private GoodsInfoActivity target;

  public GoodsInfoActivity_ViewBinding(GoodsInfoActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsInfoActivity_ViewBinding(GoodsInfoActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.rvFoodsComment = Utils.findRequiredViewAsType(source, R.id.rv_foods_comment, "field 'rvFoodsComment'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsInfoActivity target = this.target;
    // Unbinding twice throws, since the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.rvFoodsComment = null;
  }
}
