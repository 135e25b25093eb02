/*
 * Binds the views of WriteInfoActivity's layout to the activity's fields, attaches its two click
 * handlers, and later undoes both in unbind. The constructor looks up each id under a source view
 * through ButterKnife's Utils, which throws if a view is missing or has the wrong type; the string
 * argument names the field for that error. The button and the date row are also kept in this
 * object's own fields so that unbind can detach their listeners. unbind works once: it nulls the
 * target first, so a second call throws IllegalStateException.
 */
package com.cyrolio.activity.plan;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;
import com.zkk.view.rulerview.RulerView;

public class WriteInfoActivity_ViewBinding implements Unbinder {
  private WriteInfoActivity target;

  private View btnInfoNextView;

  private View llDateView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * or every required lookup fails.
   */
  public WriteInfoActivity_ViewBinding(WriteInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WriteInfoActivity_ViewBinding(final WriteInfoActivity target, View source) {
    this.target = target;

    View view;
    target.manDialog = Utils.findRequiredViewAsType(source, R.id.man_dialog, "field 'manDialog'", RadioButton.class);
    target.womenDialog = Utils.findRequiredViewAsType(source, R.id.women_dialog, "field 'womenDialog'", RadioButton.class);
    target.rgSexDialog = Utils.findRequiredViewAsType(source, R.id.rg_sex_dialog, "field 'rgSexDialog'", RadioGroup.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvInfoHeight = Utils.findRequiredViewAsType(source, R.id.tv_info_height, "field 'tvInfoHeight'", TextView.class);
    target.rulerHeight = Utils.findRequiredViewAsType(source, R.id.ruler_height, "field 'rulerHeight'", RulerView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvInfoWeight = Utils.findRequiredViewAsType(source, R.id.tv_info_weight, "field 'tvInfoWeight'", TextView.class);
    target.rulerWeight = Utils.findRequiredViewAsType(source, R.id.ruler_weight, "field 'rulerWeight'", RulerView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.rlDate = Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    // The description names both the field and the click method, so a missing view reports both
    // bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.btn_info_next, "field 'btnInfoNext' and method 'btnClick'");
    target.btnInfoNext = Utils.castView(view, R.id.btn_info_next, "field 'btnInfoNext'", Button.class);
    btnInfoNextView = view;
    // ButterKnife's debouncing listener filters taps that arrive in quick succession, so a double
    // tap does not start btnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick();
      }
    });
    // Same pattern as the button: one lookup serves both the field and the selectDate click
    // handler.
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'selectDate'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDate();
      }
    });
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local and clear the field before anything else, so the null check catches
    // repeated calls even if a later line throws.
    WriteInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.manDialog = null;
    target.womenDialog = null;
    target.rgSexDialog = null;
    target.tvHeight = null;
    target.tvInfoHeight = null;
    target.rulerHeight = null;
    target.tvWeight = null;
    target.tvInfoWeight = null;
    target.rulerWeight = null;
    target.tvBirthday = null;
    target.rlDate = null;
    target.btnInfoNext = null;
    target.llDate = null;
    target.tvYear = null;
    target.tvMonth = null;
    target.tvDay = null;

    // Removing the listeners drops the anonymous classes that still reference the activity through
    // the captured target.
    btnInfoNextView.setOnClickListener(null);
    btnInfoNextView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
  }
}
