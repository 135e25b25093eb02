/*
 * Finds the tab strip and the ViewPager by id in the fragment's layout and stores them in its
 * fields. unbind clears both fields and throws if the binding was already cleared.
 */
package com.cyrolio.Club.Fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.R;
import com.google.android.material.tabs.TabLayout;

public class TeamEndFragment_ViewBinding implements Unbinder {
  private TeamEndFragment target;

  public TeamEndFragment_ViewBinding(TeamEndFragment target, View source) {
    this.target = target;

    // Throws with the quoted field name when the layout lacks the id or the view is of another
    // type.
    target.tabMine = Utils.findRequiredViewAsType(source, R.id.tab_mine, "field 'tabMine'", TabLayout.class);
    target.vpTeam = Utils.findRequiredViewAsType(source, R.id.vp_team, "field 'vpTeam'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TeamEndFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail fast.
    this.target = null;

    target.tabMine = null;
    target.vpTeam = null;
  }
}
