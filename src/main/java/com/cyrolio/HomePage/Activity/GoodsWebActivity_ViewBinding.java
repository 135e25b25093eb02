/*
 * Assigns the activity's WebView field from the layout id web_goods and clears it on unbind. The
 * one-argument constructor searches the window's decor view.
 */
package com.cyrolio.HomePage.Activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class GoodsWebActivity_ViewBinding implements Unbinder {
  private GoodsWebActivity target;

  public GoodsWebActivity_ViewBinding(GoodsWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsWebActivity_ViewBinding(GoodsWebActivity target, View source) {
    this.target = target;

    // Throws if web_goods is absent from the tree or is not a WebView.
    target.webGoods = Utils.findRequiredViewAsType(source, R.id.web_goods, "field 'webGoods'", WebView.class);
  }

  @Override
  public void unbind() {
    GoodsWebActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webGoods = null;
  }
}
