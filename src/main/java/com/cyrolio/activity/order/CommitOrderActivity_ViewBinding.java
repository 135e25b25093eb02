/*
 * Connects CommitOrderActivity's annotated fields to views in its layout and sends taps on the
 * address area, the commit button and the payment type text to viewClick. The constructor finds
 * each required view by id and casts it, throwing if one is missing or of the wrong type. The
 * three clickable views are also kept in private fields so that unbind can remove their listeners.
 * unbind nulls every bound field and listener, and throws if it is called again.
 */
package com.cyrolio.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class CommitOrderActivity_ViewBinding implements Unbinder {
  private CommitOrderActivity target;

  private View clAddressView;
  private View btnCartCommitView;
  private View tvPayTypeView;

  public CommitOrderActivity_ViewBinding(CommitOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CommitOrderActivity_ViewBinding(final CommitOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name in its message if the id is absent or the view
    // has another type.
    target.rvCommitOrder = Utils.findRequiredViewAsType(source, R.id.rv_commit_order, "field 'rvCommitOrder'", RecyclerView.class);
    target.tvAddressOrder = Utils.findRequiredViewAsType(source, R.id.tv_address_order, "field 'tvAddressOrder'", TextView.class);
    target.tvUserInfoOrder = Utils.findRequiredViewAsType(source, R.id.tv_user_info_order, "field 'tvUserInfoOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_address, "field 'clAddress' and method 'viewClick'");
    target.clAddress = Utils.castView(view, R.id.cl_address, "field 'clAddress'", ConstraintLayout.class);
    clAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.cartNum = Utils.findRequiredViewAsType(source, R.id.cart_num, "field 'cartNum'", TextView.class);
    target.cartMoney = Utils.findRequiredViewAsType(source, R.id.cart_money, "field 'cartMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cart_commit, "field 'btnCartCommit' and method 'viewClick'");
    target.btnCartCommit = Utils.castView(view, R.id.btn_cart_commit, "field 'btnCartCommit'", Button.class);
    btnCartCommitView = view;
    // The debouncing listener ignores a repeat click that comes before the previous one was
    // handled, so a quick double tap on commit reaches viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_type, "field 'tv_pay_type' and method 'viewClick'");
    target.tv_pay_type = Utils.castView(view, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    tvPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommitOrderActivity target = this.target;
    // Guards against a second unbind; the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommitOrder = null;
    target.tvAddressOrder = null;
    target.tvUserInfoOrder = null;
    target.clAddress = null;
    target.tvPay = null;
    target.cartNum = null;
    target.cartMoney = null;
    target.btnCartCommit = null;
    target.tv_pay_type = null;

    // Removing the listeners stops the views from keeping a reference back to the activity.
    clAddressView.setOnClickListener(null);
    clAddressView = null;
    btnCartCommitView.setOnClickListener(null);
    btnCartCommitView = null;
    tvPayTypeView.setOnClickListener(null);
    tvPayTypeView = null;
  }
}
