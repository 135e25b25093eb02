/*
 * Binds MemberRenewalActivity's six view fields to the layout by id and routes clicks on the
 * commit button to its no-argument viewClick. unbind clears the fields and that listener, and a
 * second call throws IllegalStateException.
 */
package com.cyrolio.Mine.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.R;

public class MemberRenewalActivity_ViewBinding implements Unbinder {
  private MemberRenewalActivity target;

  /**
   * Only the commit button has a click listener, so it is the only view kept for unbinding.
   */
  private View btnCommitView;

  @UiThread
  public MemberRenewalActivity_ViewBinding(MemberRenewalActivity target) {
    // Searches from the decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberRenewalActivity_ViewBinding(final MemberRenewalActivity target, View source) {
    this.target = target;

    View view;
    target.civLogo = Utils.findRequiredViewAsType(source, R.id.civ_logo, "field 'civLogo'", CircleTextImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.sellPrice = Utils.findRequiredViewAsType(source, R.id.sell_price, "field 'sellPrice'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // Splitting the lookup into findRequiredView and castView makes a missing view and a wrong
    // view type fail separately, each naming the field in its message.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'viewClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because viewClick takes no argument.
        target.viewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberRenewalActivity target = this.target;
    // A repeated unbind fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civLogo = null;
    target.tvPhone = null;
    target.tvDate = null;
    target.sellPrice = null;
    target.price = null;
    target.btnCommit = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
