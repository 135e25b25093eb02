/*
 * Binds ShopCartActivity's cart list, select-all box, count and money labels and commit button
 * from a view tree, by default the window's decor view. The commit button gets a debounced click
 * listener that calls btnClick. unbind clears each field and detaches that listener, and a second
 * call throws IllegalStateException.
 */
package com.cyrolio.activity.shopcart;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ShopCartActivity_ViewBinding implements Unbinder {
  private ShopCartActivity target;

  /**
   * Kept so unbind can remove the commit button's click listener after the field itself is nulled.
   */
  private View view7f090081;

  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
    this.target = target;

    View view;
    target.rvCart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'rvCart'", SwipeRecyclerView.class);
    target.cbxAllCheck = Utils.findRequiredViewAsType(source, R.id.cbx_all_check, "field 'cbxAllCheck'", CheckBox.class);
    target.cartNum = Utils.findRequiredViewAsType(source, R.id.cart_num, "field 'cartNum'", TextView.class);
    target.cartMoney = Utils.findRequiredViewAsType(source, R.id.cart_money, "field 'cartMoney'", TextView.class);
    // The required lookup throws if the id is absent, and its message names both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.btn_cart_commit, "field 'btnCartCommit' and method 'btnClick'");
    target.btnCartCommit = Utils.castView(view, R.id.btn_cart_commit, "field 'btnCartCommit'", Button.class);
    view7f090081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShopCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCart = null;
    target.cbxAllCheck = null;
    target.cartNum = null;
    target.cartMoney = null;
    target.btnCartCommit = null;

    view7f090081.setOnClickListener(null);
    view7f090081 = null;
  }
}
