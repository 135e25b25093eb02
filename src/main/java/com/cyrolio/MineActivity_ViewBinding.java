/*
 * Wires a MineActivity to its layout: the constructor looks up twenty views under a root, stores
 * each in the activity's field, and attaches click handlers to nine of them, while unbind reverses
 * all of it. The five ImageButtons send clicks to the activity's onIbClick and the four clickable
 * TextViews send them to tvClick, so each shared handler must tell apart the views it receives.
 * The view fields exist only so unbind can detach the listeners it attached. Construct once after
 * the layout is set, and call unbind at most once.
 */
package com.cyrolio;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.CustomView.CircleTextImageView;
import com.google.android.material.tabs.TabLayout;

public class MineActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null here as a sign that it was already
   * called.
   */
  private MineActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view; the other eight view
   * fields do the same for their own views.
   */
  private View view1500;

  private View view14ea;

  private View view14ee;

  private View view14ed;

  private View view14ec;

  private View view14f3;

  private View view14f5;

  private View view14f2;

  private View view14f1;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public MineActivity_ViewBinding(MineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an IllegalStateException naming the field when the id is absent
   * from source, and castView throws when the view has another type. A layout change that drops or
   * retypes one of these views therefore fails here rather than later, when the view is used.
   */
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing-view error points to
    // everything that depends on this id.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onIbClick'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    view1500 = view;
    // DebouncingOnClickListener drops a click that arrives right after another one was handled,
    // which keeps a double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view back to ImageButton to match the handler's parameter;
        // the listener sits only on the button found above, so the cast matches.
        target.onIbClick(Utils.castParam(p0, "doClick", 0, "onIbClick", 0, ImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_scan, "field 'ibScan' and method 'onIbClick'");
    target.ibScan = Utils.castView(view, R.id.ib_scan, "field 'ibScan'", ImageButton.class);
    view14ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIbClick(Utils.castParam(p0, "doClick", 0, "onIbClick", 0, ImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_code, "field 'ibCode' and method 'onIbClick'");
    target.ibCode = Utils.castView(view, R.id.ib_code, "field 'ibCode'", ImageButton.class);
    view14ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIbClick(Utils.castParam(p0, "doClick", 0, "onIbClick", 0, ImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_set, "field 'ibSet' and method 'onIbClick'");
    target.ibSet = Utils.castView(view, R.id.ib_set, "field 'ibSet'", ImageButton.class);
    view14ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIbClick(Utils.castParam(p0, "doClick", 0, "onIbClick", 0, ImageButton.class));
      }
    });
    // Views without handlers use the combined find-and-cast helper and keep no extra reference,
    // since unbind has no listener to remove from them.
    target.ctvMine = Utils.findRequiredViewAsType(source, R.id.ctv_mine, "field 'ctvMine'", CircleTextImageView.class);
    view = Utils.findRequiredView(source, R.id.ib_info, "field 'ibInfo' and method 'onIbClick'");
    target.ibInfo = Utils.castView(view, R.id.ib_info, "field 'ibInfo'", ImageButton.class);
    view14ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIbClick(Utils.castParam(p0, "doClick", 0, "onIbClick", 0, ImageButton.class));
      }
    });
    target.tvNameMine = Utils.findRequiredViewAsType(source, R.id.tv_name_mine, "field 'tvNameMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_mine, "field 'tvOrderMine' and method 'tvClick'");
    target.tvOrderMine = Utils.castView(view, R.id.tv_order_mine, "field 'tvOrderMine'", TextView.class);
    view14f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The shared tvClick handler receives clicks from four views: order, shop, fans count and
        // attention count.
        target.tvClick(Utils.castParam(p0, "doClick", 0, "tvClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_mine, "field 'tvShopMine' and method 'tvClick'");
    target.tvShopMine = Utils.castView(view, R.id.tv_shop_mine, "field 'tvShopMine'", TextView.class);
    view14f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvClick(Utils.castParam(p0, "doClick", 0, "tvClick", 0, TextView.class));
      }
    });
    target.tvCarMine = Utils.findRequiredViewAsType(source, R.id.tv_car_mine, "field 'tvCarMine'", TextView.class);
    target.tvAddrMine = Utils.findRequiredViewAsType(source, R.id.tv_addr_mine, "field 'tvAddrMine'", TextView.class);
    target.tabMine = Utils.findRequiredViewAsType(source, R.id.tab_mine, "field 'tabMine'", TabLayout.class);
    target.vpMine = Utils.findRequiredViewAsType(source, R.id.vp_mine, "field 'vpMine'", ViewPager.class);
    target.tvZanCount = Utils.findRequiredViewAsType(source, R.id.tv_zan_count, "field 'tvZanCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fans_count, "field 'tvFansCount' and method 'tvClick'");
    target.tvFansCount = Utils.castView(view, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    view14f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvClick(Utils.castParam(p0, "doClick", 0, "tvClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attention_count, "field 'tvAttentionCount' and method 'tvClick'");
    target.tvAttentionCount = Utils.castView(view, R.id.tv_attention_count, "field 'tvAttentionCount'", TextView.class);
    view14f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvClick(Utils.castParam(p0, "doClick", 0, "tvClick", 0, TextView.class));
      }
    });
    target.tvNumberMine = Utils.findRequiredViewAsType(source, R.id.tv_number_mine, "field 'tvNumberMine'", TextView.class);
    target.tvWeightMine = Utils.findRequiredViewAsType(source, R.id.tv_weight_mine, "field 'tvWeightMine'", TextView.class);
    target.tvBmiMine = Utils.findRequiredViewAsType(source, R.id.tv_bmi_mine, "field 'tvBmiMine'", TextView.class);
    target.tvTargetMine = Utils.findRequiredViewAsType(source, R.id.tv_target_mine, "field 'tvTargetMine'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local and clears the field first, so a second call hits the null
    // check and throws instead of running twice.
    MineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields stay null afterwards, and any code that touches them after unbind gets
    // a NullPointerException.
    target.ibBack = null;
    target.ibScan = null;
    target.ibCode = null;
    target.ibSet = null;
    target.ctvMine = null;
    target.ibInfo = null;
    target.tvNameMine = null;
    target.tvOrderMine = null;
    target.tvShopMine = null;
    target.tvCarMine = null;
    target.tvAddrMine = null;
    target.tabMine = null;
    target.vpMine = null;
    target.tvZanCount = null;
    target.tvFansCount = null;
    target.tvAttentionCount = null;
    target.tvNumberMine = null;
    target.tvWeightMine = null;
    target.tvBmiMine = null;
    target.tvTargetMine = null;

    // Removing each listener drops the anonymous classes that capture the activity, so views kept
    // after unbind no longer reach it.
    view1500.setOnClickListener(null);
    view1500 = null;
    view14ea.setOnClickListener(null);
    view14ea = null;
    view14ee.setOnClickListener(null);
    view14ee = null;
    view14ed.setOnClickListener(null);
    view14ed = null;
    view14ec.setOnClickListener(null);
    view14ec = null;
    view14f3.setOnClickListener(null);
    view14f3 = null;
    view14f5.setOnClickListener(null);
    view14f5 = null;
    view14f1.setOnClickListener(null);
    view14f1 = null;
    view14f2.setOnClickListener(null);
    view14f2 = null;
  }
}
