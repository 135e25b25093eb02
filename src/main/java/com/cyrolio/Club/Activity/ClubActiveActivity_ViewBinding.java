/*
 * Looks up the back button, tab bar and pager of ClubActiveActivity by id, and sends back-button
 * clicks to its no-argument viewClick. The clicked view passed to doClick is dropped because
 * viewClick takes no parameter. unbind nulls the activity's fields, detaches the back-button
 * listener and throws if called a second time.
 */
package com.cyrolio.Club.Activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;
import com.google.android.material.tabs.TabLayout;

public class ClubActiveActivity_ViewBinding implements Unbinder {
  private ClubActiveActivity target;

  /**
   * Held so unbind can clear the click listener after the activity's field has been nulled.
   */
  private View ibBackView;

  @UiThread
  public ClubActiveActivity_ViewBinding(ClubActiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClubActiveActivity_ViewBinding(final ClubActiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if ib_back is absent, so the layout must contain it.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'viewClick'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick();
      }
    });
    target.tabMine = Utils.findRequiredViewAsType(source, R.id.tab_mine, "field 'tabMine'", TabLayout.class);
    target.vpActive = Utils.findRequiredViewAsType(source, R.id.vp_active, "field 'vpActive'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubActiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tabMine = null;
    target.vpActive = null;

    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
