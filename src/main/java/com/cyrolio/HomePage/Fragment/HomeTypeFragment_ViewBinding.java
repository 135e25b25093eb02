/*
 * Binds HomeTypeFragment's search field, message button, top bar, tab layout and ViewPager by id.
 * Both the search field and the message button get a click listener that calls ibClick. unbind
 * sets the fields to null and detaches those listeners.
 */
package com.cyrolio.HomePage.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;
import com.flyco.tablayout.SlidingTabLayout;

public class HomeTypeFragment_ViewBinding implements Unbinder {
  private HomeTypeFragment target;

  /**
   * The clicked views are kept so their listeners can be removed on unbind.
   */
  private View etSearchClickView;

  private View ibMsgClickView;

  @UiThread
  public HomeTypeFragment_ViewBinding(HomeTypeFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, so the same instance receives both the field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'ibClick'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    etSearchClickView = view;
    // The debouncing listener ignores further clicks that arrive before the current click has been
    // handled, so a double tap does not open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ibClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_msg, "field 'ibMsg' and method 'ibClick'");
    target.ibMsg = Utils.castView(view, R.id.ib_msg, "field 'ibMsg'", ImageButton.class);
    ibMsgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ibClick();
      }
    });
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.tabHome = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'tabHome'", SlidingTabLayout.class);
    target.vpFind = Utils.findRequiredViewAsType(source, R.id.vp_find, "field 'vpFind'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTypeFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ibMsg = null;
    target.top = null;
    target.tabHome = null;
    target.vpFind = null;

    // Removing the listeners stops the views from calling ibClick on a fragment whose bindings are
    // already cleared.
    etSearchClickView.setOnClickListener(null);
    etSearchClickView = null;
    ibMsgClickView.setOnClickListener(null);
    ibMsgClickView = null;
  }
}
