/*
 * Butterknife binding for ClubTeamActivity. It finds the back button, tab layout and pager in the
 * decor view, and routes back clicks to the no-argument viewClick(). unbind clears the three
 * fields and the listener, and throws if it is called a second time.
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

public class ClubTeamActivity_ViewBinding implements Unbinder {
  private ClubTeamActivity target;

  private View ibBackView;

  @UiThread
  public ClubTeamActivity_ViewBinding(ClubTeamActivity target) {
    // The decor view is the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClubTeamActivity_ViewBinding(final ClubTeamActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'viewClick'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // viewClick takes no view, so the clicked view p0 is ignored.
        target.viewClick();
      }
    });
    target.tabTeam = Utils.findRequiredViewAsType(source, R.id.tab_team, "field 'tabTeam'", TabLayout.class);
    target.vpMine = Utils.findRequiredViewAsType(source, R.id.vp_mine, "field 'vpMine'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubTeamActivity target = this.target;
    // A repeated unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tabTeam = null;
    target.vpMine = null;

    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
