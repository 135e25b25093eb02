/*
 * Connects MainActivity's pager, three tab buttons and card view to its layout. The constructor
 * finds each required view by id and assigns it to the activity's field. Only the home, add and
 * find buttons get a debouncing listener, and every one of them calls setCurrent with the button
 * that was clicked. viewPager and cv_main are bound without any listener. unbind runs once: it
 * clears the activity fields and the listeners, and a second call throws.
 */
package com.cyrolio;

import android.view.View;
import android.widget.ImageButton;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.CustomView.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Only the three clickable views are kept here, because they are the only ones whose listeners
   * unbind must remove.
   */
  private View view7f090158;

  private View view7f09014d;

  private View view7f090155;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Bound by type only, with no click handler; the cast fails if the layout's view is not a
    // NoScrollViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.ib_home, "field 'ibHome' and method 'setCurrent'");
    target.ibHome = Utils.castView(view, R.id.ib_home, "field 'ibHome'", ImageButton.class);
    view7f090158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons call the same method, so setCurrent has to tell them apart, for
        // example by the id of the passed button.
        target.setCurrent(Utils.castParam(p0, "doClick", 0, "setCurrent", 0, ImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_add, "field 'ibAdd' and method 'setCurrent'");
    target.ibAdd = Utils.castView(view, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
    view7f09014d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCurrent(Utils.castParam(p0, "doClick", 0, "setCurrent", 0, ImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_find, "field 'ibFind' and method 'setCurrent'");
    target.ibFind = Utils.castView(view, R.id.ib_find, "field 'ibFind'", ImageButton.class);
    view7f090155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCurrent(Utils.castParam(p0, "doClick", 0, "setCurrent", 0, ImageButton.class));
      }
    });
    // The card view is bound last and has no listener.
    target.cv_main = Utils.findRequiredViewAsType(source, R.id.cv_main, "field 'cv_main'", CardView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ibHome = null;
    target.ibAdd = null;
    target.ibFind = null;
    target.cv_main = null;

    // Each listener is removed before its reference is dropped.
    view7f090158.setOnClickListener(null);
    view7f090158 = null;
    view7f09014d.setOnClickListener(null);
    view7f09014d = null;
    view7f090155.setOnClickListener(null);
    view7f090155 = null;
  }
}
