/*
 * Connects TeamTypeFragment's tab layout, selector label and ViewPager to views found by id, and
 * routes clicks on the label to viewClick. A lookup fails at once if a required id is missing or
 * has the wrong type. unbind clears the fields and the click listener and throws if called twice.
 */
package com.cyrolio.Practice.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;
import com.google.android.material.tabs.TabLayout;

public class TeamTypeFragment_ViewBinding implements Unbinder {
  private TeamTypeFragment target;

  /**
   * Kept so that unbind can detach the click listener after the fragment's field is cleared.
   */
  private View tvSelectView;

  public TeamTypeFragment_ViewBinding(final TeamTypeFragment target, View source) {
    this.target = target;

    View view;
    target.tabTeam = Utils.findRequiredViewAsType(source, R.id.tab_team, "field 'tabTeam'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'viewClick'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap opens
    // the menu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.vpType = Utils.findRequiredViewAsType(source, R.id.vp_type, "field 'vpType'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TeamTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTeam = null;
    target.tvSelect = null;
    target.vpType = null;

    // Removing the listener stops the view from calling back into a fragment that has already been
    // unbound.
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
  }
}
