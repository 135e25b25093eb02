/*
 * Binds BindShopActivity's two shop image views by id and sends clicks on either one to the
 * activity's IvClick handler, passing the clicked view as an ImageView. The lookup searches the
 * window's decor view, so the layout must be set first. unbind detaches both listeners and clears
 * the fields, and it may run only once.
 */
package com.cyrolio;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindShopActivity_ViewBinding implements Unbinder {
  private BindShopActivity target;

  /**
   * Kept only so that unbind can remove the click listener attached in the constructor.
   */
  private View ivShopView;

  private View ivShop2View;

  @UiThread
  public BindShopActivity_ViewBinding(BindShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindShopActivity_ViewBinding(final BindShopActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_shop, "field 'ivShop' and method 'IvClick'");
    target.ivShop = Utils.castView(view, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    ivShopView = view;
    // Butter Knife's debouncing listener ignores a repeat click that arrives before the previous
    // one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.IvClick(Utils.castParam(p0, "doClick", 0, "IvClick", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop2, "field 'ivShop2' and method 'IvClick'");
    target.ivShop2 = Utils.castView(view, R.id.iv_shop2, "field 'ivShop2'", ImageView.class);
    ivShop2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.IvClick(Utils.castParam(p0, "doClick", 0, "IvClick", 0, ImageView.class));
      }
    });
  }

  @Override
  public void unbind() {
    BindShopActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShop = null;
    target.ivShop2 = null;

    ivShopView.setOnClickListener(null);
    ivShopView = null;
    ivShop2View.setOnClickListener(null);
    ivShop2View = null;
  }
}
