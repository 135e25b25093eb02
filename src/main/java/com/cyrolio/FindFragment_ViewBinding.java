/*
 * Binds a FindFragment's search field, tab layout and view pager from a given root view, and
 * routes clicks on the search field to the fragment's etClick. unbind undoes all of it. unbind
 * works once per constructed binding, because it clears the stored target.
 */
package com.cyrolio;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view the constructor found.
   */
  private View etSearchView;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method this view serves, so one lookup
    // error covers both.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'etClick'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.etClick();
      }
    });
    target.tabMain = Utils.findRequiredViewAsType(source, R.id.tab_main, "field 'tabMain'", TabLayout.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tabMain = null;
    target.vpMain = null;

    etSearchView.setOnClickListener(null);
    etSearchView = null;
  }
}
