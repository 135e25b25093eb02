/*
 * Binds SportActivity's back button, title, address label, tab bar and pager from a view tree, by
 * default the window's decor view. The address label gets a debounced click listener that calls
 * tvClick. unbind nulls each field and removes that listener, and calling it twice throws
 * IllegalStateException.
 */
package com.cyrolio.activity.sport;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;
import com.google.android.material.tabs.TabLayout;

public class SportActivity_ViewBinding implements Unbinder {
  private SportActivity target;

  /**
   * Holds the address label so unbind can detach its click listener.
   */
  private View view7f090454;

  public SportActivity_ViewBinding(SportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SportActivity_ViewBinding(final SportActivity target, View source) {
    this.target = target;

    View view;
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // If the id is absent, the required lookup's error message names both the field and the click
    // method bound to it.
    view = Utils.findRequiredView(source, R.id.tv_address_sport, "field 'tvAddressSport' and method 'tvClick'");
    target.tvAddressSport = Utils.castView(view, R.id.tv_address_sport, "field 'tvAddressSport'", TextView.class);
    view7f090454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvClick();
      }
    });
    target.tabSport = Utils.findRequiredViewAsType(source, R.id.tab_sport, "field 'tabSport'", TabLayout.class);
    target.vpSport = Utils.findRequiredViewAsType(source, R.id.vp_sport, "field 'vpSport'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.tvAddressSport = null;
    target.tabSport = null;
    target.vpSport = null;

    view7f090454.setOnClickListener(null);
    view7f090454 = null;
  }
}
