/*
 * Looks up the five annotated views of OrderNotificationActivity by id under a root view and
 * stores them in its fields; unbind clears them again. The one-argument constructor takes the
 * window's decor view as that root, so the content view must already be set. No listeners are
 * attached, so unbind only nulls fields. A second unbind call throws IllegalStateException.
 */
package com.cyrolio;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderNotificationActivity_ViewBinding implements Unbinder {
  private OrderNotificationActivity target;

  public OrderNotificationActivity_ViewBinding(OrderNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderNotificationActivity_ViewBinding(OrderNotificationActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvOrderNotification = Utils.findRequiredViewAsType(source, R.id.rv_order_notification, "field 'rvOrderNotification'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderNotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call stops at the check above.
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.viewTitle = null;
    target.etSearch = null;
    target.rvOrderNotification = null;
  }
}
