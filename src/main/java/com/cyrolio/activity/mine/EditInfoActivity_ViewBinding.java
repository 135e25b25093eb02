/*
 * Binds EditInfoActivity's view fields to views found under a root view, sends their clicks to the
 * activity's handlers, and undoes all of it in unbind. The constructor finds each view by id with
 * Butter Knife's Utils and stores it in the activity field. For the avatar, the five rows and the
 * two buttons, it also attaches a DebouncingOnClickListener and keeps the view in a private field.
 * unbind clears the activity fields, then removes every listener kept in those private fields. It
 * may run only once after construction.
 */
package com.cyrolio.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.R;

public class EditInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private EditInfoActivity target;

  /**
   * Each view field like this holds a view that got a click listener, so unbind can remove that
   * listener later. Views bound without a handler are not kept.
   */
  private View view2131296448;

  private View view2131297143;

  private View view2131297152;

  private View view2131297138;

  private View view2131297130;

  private View view2131297160;

  private View view2131296380;

  private View view2131296379;

  @UiThread
  public EditInfoActivity_ViewBinding(EditInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception thrown when the view is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.civ_edit, "field 'civEdit' and method 'civClick'");
    target.civEdit = Utils.castView(view, R.id.civ_edit, "field 'civEdit'", CircleTextImageView.class);
    view2131296448 = view;
    // The debouncing listener filters out rapid repeated taps before calling civClick, which takes
    // no view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.civClick();
      }
    });
    target.clTxEdit = Utils.findRequiredViewAsType(source, R.id.cl_tx_edit, "field 'clTxEdit'", ConstraintLayout.class);
    target.tvNumberEdit = Utils.findRequiredViewAsType(source, R.id.tv_number_edit, "field 'tvNumberEdit'", TextView.class);
    target.rlNumberEdit = Utils.findRequiredViewAsType(source, R.id.rl_number_edit, "field 'rlNumberEdit'", RelativeLayout.class);
    target.tvNameEdit = Utils.findRequiredViewAsType(source, R.id.tv_name_edit, "field 'tvNameEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_name_edit, "field 'rlNameEdit' and method 'rlClick'");
    target.rlNameEdit = Utils.castView(view, R.id.rl_name_edit, "field 'rlNameEdit'", RelativeLayout.class);
    view2131297143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to RelativeLayout for rlClick. All five rows share
        // rlClick, so the passed view is the only thing that tells them apart.
        target.rlClick(Utils.<RelativeLayout>castParam(p0, "doClick", 0, "rlClick", 0, RelativeLayout.class));
      }
    });
    target.tvSexEdit = Utils.findRequiredViewAsType(source, R.id.tv_sex_edit, "field 'tvSexEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sex_edit, "field 'rlSexEdit' and method 'rlClick'");
    target.rlSexEdit = Utils.castView(view, R.id.rl_sex_edit, "field 'rlSexEdit'", RelativeLayout.class);
    view2131297152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlClick(Utils.<RelativeLayout>castParam(p0, "doClick", 0, "rlClick", 0, RelativeLayout.class));
      }
    });
    target.tvHeightEdit = Utils.findRequiredViewAsType(source, R.id.tv_height_edit, "field 'tvHeightEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_height_edit, "field 'rlHeightEdit' and method 'rlClick'");
    target.rlHeightEdit = Utils.castView(view, R.id.rl_height_edit, "field 'rlHeightEdit'", RelativeLayout.class);
    view2131297138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlClick(Utils.<RelativeLayout>castParam(p0, "doClick", 0, "rlClick", 0, RelativeLayout.class));
      }
    });
    target.tvbirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday_edit, "field 'tvbirthday'", TextView.class);
    // The birthday row's id is stored in the rlWeightEdit field, and the error message names that
    // field.
    view = Utils.findRequiredView(source, R.id.rl_birthday_edit, "field 'rlWeightEdit' and method 'rlClick'");
    target.rlWeightEdit = Utils.castView(view, R.id.rl_birthday_edit, "field 'rlWeightEdit'", RelativeLayout.class);
    view2131297130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlClick(Utils.<RelativeLayout>castParam(p0, "doClick", 0, "rlClick", 0, RelativeLayout.class));
      }
    });
    target.tvWeightList = Utils.findRequiredViewAsType(source, R.id.tv_weight_list, "field 'tvWeightList'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_weight_list, "field 'rlWeightList' and method 'rlClick'");
    target.rlWeightList = Utils.castView(view, R.id.rl_weight_list, "field 'rlWeightList'", RelativeLayout.class);
    view2131297160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlClick(Utils.<RelativeLayout>castParam(p0, "doClick", 0, "rlClick", 0, RelativeLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_edit, "field 'btnBindEdit' and method 'btnClick'");
    target.btnBindEdit = Utils.castView(view, R.id.btn_bind_edit, "field 'btnBindEdit'", Button.class);
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons route to btnClick with the clicked Button, so the handler tells them apart
        // by that argument.
        target.btnClick(Utils.<Button>castParam(p0, "doClick", 0, "btnClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'btnClick'");
    target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", Button.class);
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(Utils.<Button>castParam(p0, "doClick", 0, "btnClick", 0, Button.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target before clearing anything makes a repeated call fail at the check below,
    // not partway through.
    EditInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civEdit = null;
    target.clTxEdit = null;
    target.tvNumberEdit = null;
    target.rlNumberEdit = null;
    target.tvNameEdit = null;
    target.rlNameEdit = null;
    target.tvSexEdit = null;
    target.rlSexEdit = null;
    target.tvHeightEdit = null;
    target.rlHeightEdit = null;
    target.tvbirthday = null;
    target.rlWeightEdit = null;
    target.tvWeightList = null;
    target.rlWeightList = null;
    target.btnBindEdit = null;
    target.btnBind = null;

    // Removing each listener drops the reference to the activity that the anonymous listener holds
    // through its captured target.
    view2131296448.setOnClickListener(null);
    view2131296448 = null;
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
    view2131297152.setOnClickListener(null);
    view2131297152 = null;
    view2131297138.setOnClickListener(null);
    view2131297138 = null;
    view2131297130.setOnClickListener(null);
    view2131297130 = null;
    view2131297160.setOnClickListener(null);
    view2131297160 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
  }
}
