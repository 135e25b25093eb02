/*
 * Looks up the activity's TabLayout and ViewPager by id in a view tree, assigns them to its
 * fields, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view, so the content view must already be set.
 */
package com.cyrolio.HomePage.Activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.R;
import com.google.android.material.tabs.TabLayout;

public class GoodsRecommendActivity_ViewBinding implements Unbinder {
  private GoodsRecommendActivity target;

  public GoodsRecommendActivity_ViewBinding(GoodsRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsRecommendActivity_ViewBinding(GoodsRecommendActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, with the quoted field name in the
    // message.
    target.tabHome = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'tabHome'", TabLayout.class);
    target.vpShop = Utils.findRequiredViewAsType(source, R.id.vp_shop, "field 'vpShop'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GoodsRecommendActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabHome = null;
    target.vpShop = null;
  }
}
