/*
 * Wires PracticeFragment's five @BindView fields to their views and routes clicks on tv_address
 * and tv_venues to viewClick. Both listeners are DebouncingOnClickListener instances, which drop
 * rapid repeat taps. tv_venues is kept only in tvVenuesView, since the fragment has no field for
 * it. Each lookup fails if the id is missing or the view type differs. unbind clears the fields,
 * detaches both click listeners and nulls the saved views; a second call throws because the first
 * cleared target.
 */
package com.cyrolio.Practice.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;
import com.flyco.tablayout.SlidingTabLayout;

public class PracticeFragment_ViewBinding implements Unbinder {
  private PracticeFragment target;

  /**
   * Saved views let unbind remove the click listeners set here.
   */
  private View tvAddressView;

  private View tvVenuesView;

  public PracticeFragment_ViewBinding(final PracticeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'viewClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tabPractice = Utils.findRequiredViewAsType(source, R.id.tab_practice, "field 'tabPractice'", SlidingTabLayout.class);
    target.vpPractice = Utils.findRequiredViewAsType(source, R.id.vp_practice, "field 'vpPractice'", ViewPager.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.llPractice = Utils.findRequiredViewAsType(source, R.id.ll_practice, "field 'llPractice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_venues, "method 'viewClick'");
    tvVenuesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PracticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tabPractice = null;
    target.vpPractice = null;
    target.rlTop = null;
    target.llPractice = null;

    // Detaching the listeners stops a later tap from calling viewClick on a fragment whose fields
    // are already null.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvVenuesView.setOnClickListener(null);
    tvVenuesView = null;
  }
}
