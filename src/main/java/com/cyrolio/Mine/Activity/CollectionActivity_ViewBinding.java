/*
 * ButterKnife view binder for CollectionActivity. It assigns the TabLayout and ViewPager fields
 * from the layout when the activity binds, and clears both in unbind. No click listeners are
 * involved.
 */
package com.cyrolio.Mine.Activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.R;
import com.google.android.material.tabs.TabLayout;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  /**
   * Uses the decor view as the root, so tab_collection and vp_collection must be in
   * activity_collection.
   */
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
    this.target = target;

    target.tabCollection = Utils.findRequiredViewAsType(source, R.id.tab_collection, "field 'tabCollection'", TabLayout.class);
    target.vpCollection = Utils.findRequiredViewAsType(source, R.id.vp_collection, "field 'vpCollection'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CollectionActivity target = this.target;
    // A second unbind throws this exception, because target is set to null directly after the
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabCollection = null;
    target.vpCollection = null;
  }
}
