/*
 * Binds MsgActivity's back button, tab layout and pager, and routes back-button clicks to close;
 * unbind clears the three fields and the one listener.
 */
package com.cyrolio;

import android.view.View;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class MsgActivity_ViewBinding implements Unbinder {
  private MsgActivity target;

  private View view1633;

  public MsgActivity_ViewBinding(MsgActivity target) {
    // Searches the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MsgActivity_ViewBinding(final MsgActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if ib_back is missing from the layout or is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'close'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    view1633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.tabMsg = Utils.findRequiredViewAsType(source, R.id.tab_msg, "field 'tabMsg'", TabLayout.class);
    target.vpMsg = Utils.findRequiredViewAsType(source, R.id.vp_msg, "field 'vpMsg'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MsgActivity target = this.target;
    // Clearing target first turns a second unbind into an exception instead of a repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tabMsg = null;
    target.vpMsg = null;

    view1633.setOnClickListener(null);
    view1633 = null;
  }
}
