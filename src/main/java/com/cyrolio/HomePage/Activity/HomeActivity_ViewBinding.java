/*
 * Binds HomeActivity's views from its layout into the activity's fields when the binding is
 * constructed, and undoes that in unbind. The four tab layouts (llHome, llFind, llMsg, llMine) and
 * the add button ibAdd each get a debounced click listener that calls target.setCurrent with the
 * tapped view, so one method handles all five. The other image buttons, texts and ivHas are only
 * assigned to fields. The clickable views are also kept in this binding's own fields, so unbind
 * can still detach their listeners after it has nulled the activity's fields. Construct it once
 * after the layout is set, and unbind it at most once.
 */
package com.cyrolio.HomePage.Activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.CustomView.NoScrollViewPager;
import com.cyrolio.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, and a second unbind call checks it to
   * detect that the bindings are already gone.
   */
  private HomeActivity target;

  /**
   * The same view as target.llHome, kept here so unbind can remove its listener after the
   * activity's field is cleared. The next four fields work the same way.
   */
  private View llHomeView;

  private View llFindView;

  private View llMsgView;

  private View llMineView;

  private View ibAddView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. Otherwise every required lookup fails.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    // Throws if vp_main is missing or is not a NoScrollViewPager. The quoted text only names the
    // field in that error message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'viewPager'", NoScrollViewPager.class);
    View view;
    // This one view backs both a field and a click handler, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'setCurrent'");
    target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    llHomeView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances. A
    // tap on one tab therefore briefly blocks taps on the others, not just repeats on the same
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so setCurrent can tell which of the five clickable views fired.
        target.setCurrent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_find, "field 'llFind' and method 'setCurrent'");
    target.llFind = Utils.castView(view, R.id.ll_find, "field 'llFind'", LinearLayout.class);
    llFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCurrent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_msg, "field 'llMsg' and method 'setCurrent'");
    target.llMsg = Utils.castView(view, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    llMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCurrent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine, "field 'llMine' and method 'setCurrent'");
    target.llMine = Utils.castView(view, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
    llMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCurrent(p0);
      }
    });
    // These icon and label views only get field bindings, with no listeners.
    target.ibHome = Utils.findRequiredViewAsType(source, R.id.ib_home, "field 'ibHome'", ImageButton.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.ibFind = Utils.findRequiredViewAsType(source, R.id.ib_find, "field 'ibFind'", ImageButton.class);
    target.tvFind = Utils.findRequiredViewAsType(source, R.id.tv_find, "field 'tvFind'", TextView.class);
    // ibAdd is routed to the same setCurrent handler as the four tab layouts.
    view = Utils.findRequiredView(source, R.id.ib_add, "field 'ibAdd' and method 'setCurrent'");
    target.ibAdd = Utils.castView(view, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
    ibAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCurrent(p0);
      }
    });
    target.ibMsg = Utils.findRequiredViewAsType(source, R.id.ib_msg, "field 'ibMsg'", ImageButton.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.ibMine = Utils.findRequiredViewAsType(source, R.id.ib_mine, "field 'ibMine'", ImageButton.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    target.ivHas = Utils.findRequiredViewAsType(source, R.id.iv_has, "field 'ivHas'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree. Any later use of these
    // fields sees null.
    target.viewPager = null;
    target.llHome = null;
    target.llFind = null;
    target.llMsg = null;
    target.llMine = null;
    target.ibHome = null;
    target.tvHome = null;
    target.ibFind = null;
    target.tvFind = null;
    target.ibAdd = null;
    target.ibMsg = null;
    target.tvMsg = null;
    target.ibMine = null;
    target.tvMine = null;
    target.ivHas = null;

    // The anonymous listeners hold the activity, so they are removed from the stored views before
    // those references are dropped.
    llHomeView.setOnClickListener(null);
    llHomeView = null;
    llFindView.setOnClickListener(null);
    llFindView = null;
    llMsgView.setOnClickListener(null);
    llMsgView = null;
    llMineView.setOnClickListener(null);
    llMineView = null;
    ibAddView.setOnClickListener(null);
    ibAddView = null;
  }
}
