/*
 * Looks up ClubNoticeActivity's back button, tab bar and pager by id and stores them in its
 * fields. Clicks on the back button are routed to viewClick. Unbind clears the fields and detaches
 * the listener. The one-argument constructor searches the window's decor view, so it must run
 * after the content view is set.
 */
package com.cyrolio.Club.Activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;
import com.google.android.material.tabs.TabLayout;

public class ClubNoticeActivity_ViewBinding implements Unbinder {
  private ClubNoticeActivity target;

  /**
   * Kept separately so unbind can still remove the click listener after the target's field is set
   * to null.
   */
  private View ibBackView;

  public ClubNoticeActivity_ViewBinding(ClubNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClubNoticeActivity_ViewBinding(final ClubNoticeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'viewClick'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
    // The debouncing listener ignores a second click that lands before the first has been handled,
    // so a double tap calls viewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick();
      }
    });
    target.tabNotice = Utils.findRequiredViewAsType(source, R.id.tab_notice, "field 'tabNotice'", TabLayout.class);
    target.vpNotice = Utils.findRequiredViewAsType(source, R.id.vp_notice, "field 'vpNotice'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ClubNoticeActivity target = this.target;
    // Unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tabNotice = null;
    target.vpNotice = null;

    // Detaching the listener drops its reference to the captured activity.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
