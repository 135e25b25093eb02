/*
 * Binds WriteTargetActivity's radio group, ruler, commit button, activity label and weight label
 * to its fields, and sends taps on the button and the activity label to btnClick and selectTarget.
 * Each lookup goes through ButterKnife's Utils, which throws if an id is missing or holds a view
 * of another type. The two clickable views are also stored here so that unbind can remove their
 * listeners; unbind clears the target first and throws if it is called again.
 */
package com.cyrolio.activity.plan;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;
import com.zkk.view.rulerview.RulerView;

public class WriteTargetActivity_ViewBinding implements Unbinder {
  private WriteTargetActivity target;

  private View btnTargetCommitView;

  private View tvTargetBehevioView;

  public WriteTargetActivity_ViewBinding(WriteTargetActivity target) {
    // The decor view is the lookup root, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public WriteTargetActivity_ViewBinding(final WriteTargetActivity target, View source) {
    this.target = target;

    View view;
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.rulerView = Utils.findRequiredViewAsType(source, R.id.ruler_target_weight, "field 'rulerView'", RulerView.class);
    view = Utils.findRequiredView(source, R.id.btn_target_commit, "field 'btnTargetCommit' and method 'btnClick'");
    target.btnTargetCommit = Utils.castView(view, R.id.btn_target_commit, "field 'btnTargetCommit'", Button.class);
    btnTargetCommitView = view;
    // The debouncing listener filters rapid repeat taps, which keeps a double tap from submitting
    // the goal twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_target_behevior, "field 'tvTargetBehevior' and method 'selectTarget'");
    target.tvTargetBehevior = Utils.castView(view, R.id.tv_target_behevior, "field 'tvTargetBehevior'", TextView.class);
    tvTargetBehevioView = view;
    // A tap on the activity label opens the options picker through selectTarget.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTarget();
      }
    });
    target.tvTargetWeight = Utils.findRequiredViewAsType(source, R.id.tv_target_weight, "field 'tvTargetWeight'", TextView.class);
  }

  @Override
  public void unbind() {
    WriteTargetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind call fail the null check above.
    this.target = null;

    target.rg = null;
    target.rulerView = null;
    target.btnTargetCommit = null;
    target.tvTargetBehevior = null;
    target.tvTargetWeight = null;

    // Detaching the listeners releases the anonymous classes that hold the captured activity.
    btnTargetCommitView.setOnClickListener(null);
    btnTargetCommitView = null;
    tvTargetBehevioView.setOnClickListener(null);
    tvTargetBehevioView = null;
  }
}
