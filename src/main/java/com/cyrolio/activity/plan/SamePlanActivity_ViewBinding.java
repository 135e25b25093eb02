/*
 * Attaches SamePlanActivity's fields to the layout views and sends taps from the back button and
 * the title button to the single viewClick method, which tells them apart by view id. unbind
 * reverses every step, field by field and listener by listener.
 */
package com.cyrolio.activity.plan;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.CustomView.KCalendar;
import com.cyrolio.R;

public class SamePlanActivity_ViewBinding implements Unbinder {
  private SamePlanActivity target;

  private View view2131296590;

  private View view2131296417;

  public SamePlanActivity_ViewBinding(SamePlanActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SamePlanActivity_ViewBinding(final SamePlanActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view is of another class, so the layout must
    // contain all eight bound views.
    target.kcDate = Utils.findRequiredViewAsType(source, R.id.kc_date, "field 'kcDate'", KCalendar.class);
    target.rbOneWeek = Utils.findRequiredViewAsType(source, R.id.rb_one_week, "field 'rbOneWeek'", RadioButton.class);
    target.rbOneDay = Utils.findRequiredViewAsType(source, R.id.rb_one_day, "field 'rbOneDay'", RadioButton.class);
    target.rbEveryDay = Utils.findRequiredViewAsType(source, R.id.rb_every_day, "field 'rbEveryDay'", RadioButton.class);
    target.rgPlan = Utils.findRequiredViewAsType(source, R.id.rg_plan, "field 'rgPlan'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'viewClick'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    // Kept so that unbind can remove this listener later.
    view2131296590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so viewClick can switch on its id.
        target.viewClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_title, "field 'btnTitle' and method 'viewClick'");
    target.btnTitle = Utils.castView(view, R.id.btn_title, "field 'btnTitle'", Button.class);
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SamePlanActivity target = this.target;
    // Calling unbind twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kcDate = null;
    target.rbOneWeek = null;
    target.rbOneDay = null;
    target.rbEveryDay = null;
    target.rgPlan = null;
    target.ibBack = null;
    target.tvTitle = null;
    target.btnTitle = null;

    // Clearing both listeners stops the two views from keeping the activity reachable.
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
  }
}
