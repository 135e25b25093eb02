/*
 * Binds MyOrderActivity's back button, search field, tab bar and pager to views under a root view.
 * The back button and search field get debounced click listeners that call ibClick and etClick.
 * unbind clears the four fields and removes both listeners, and it may run only once.
 */
package com.cyrolio.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;
import com.google.android.material.tabs.TabLayout;

public class MyOrderActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is how it rejects a repeated call.
   */
  private MyOrderActivity target;

  /**
   * Only the two views with click handlers are kept, so their listeners can be removed later.
   */
  private View view2131296590;

  private View view2131296548;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // The decor view must already contain the activity's layout, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'ibClick'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    view2131296590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ibClick();
      }
    });
    // The search EditText gets a click listener instead of focus handling. The activity makes it
    // non-focusable so taps arrive here.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'etClick'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    view2131296548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.etClick();
      }
    });
    // The tab bar and pager have no handlers, so they are only assigned to fields.
    target.tabOrder = Utils.findRequiredViewAsType(source, R.id.tab_order, "field 'tabOrder'", TabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling first means a second call fails at the check above.
    this.target = null;

    target.ibBack = null;
    target.etSearch = null;
    target.tabOrder = null;
    target.vpOrder = null;

    // Removing listeners drops the activity reference captured by each anonymous listener.
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
    view2131296548.setOnClickListener(null);
    view2131296548 = null;
  }
}
