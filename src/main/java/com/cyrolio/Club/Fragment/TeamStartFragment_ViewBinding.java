/*
 * Binds the TabLayout and ViewPager from the inflated layout into the fragment's fields, and
 * throws if either id is missing. unbind clears them, and calling it twice throws.
 */
package com.cyrolio.Club.Fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.R;
import com.google.android.material.tabs.TabLayout;

public class TeamStartFragment_ViewBinding implements Unbinder {
  private TeamStartFragment target;

  public TeamStartFragment_ViewBinding(TeamStartFragment target, View source) {
    this.target = target;

    target.tabMine = Utils.findRequiredViewAsType(source, R.id.tab_mine, "field 'tabMine'", TabLayout.class);
    target.vpTeam = Utils.findRequiredViewAsType(source, R.id.vp_team, "field 'vpTeam'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TeamStartFragment target = this.target;
    // The target is nulled right after this check, so a repeat call always reaches the throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMine = null;
    target.vpTeam = null;
  }
}
