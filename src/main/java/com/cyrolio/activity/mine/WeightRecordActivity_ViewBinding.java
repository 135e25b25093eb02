/*
 * Binds WeightRecordActivity's annotated fields to views found under a source view and sends
 * clicks to its handlers. The constructor looks up each id, checks and casts it to the field's
 * type, and assigns it. For the back button and the three other buttons it also installs a
 * DebouncingOnClickListener that calls ibClick, or btnClick with the view cast to Button. unbind
 * reverses this: it nulls the fields and detaches the listeners, and it may run only once.
 */
package com.cyrolio.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class WeightRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private WeightRecordActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners after the activity's fields are
   * cleared.
   */
  private View ibBackClick;
  private View btnTitleClick;
  private View btnWeightClick;
  private View btnScClick;

  public WeightRecordActivity_ViewBinding(WeightRecordActivity target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WeightRecordActivity_ViewBinding(final WeightRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout,
    // naming both the field and the click method.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'ibClick'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ibClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_title, "field 'btnTitle' and method 'btnClick'");
    target.btnTitle = Utils.castView(view, R.id.btn_title, "field 'btnTitle'", Button.class);
    btnTitleClick = view;
    // Three buttons forward to the same btnClick, which branches on the button id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(Utils.castParam(p0, "doClick", 0, "btnClick", 0, Button.class));
      }
    });
    target.rvWeightRecord = Utils.findRequiredViewAsType(source, R.id.rv_weight_record, "field 'rvWeightRecord'", RecyclerView.class);
    target.tvCountTarget = Utils.findRequiredViewAsType(source, R.id.tv_count_target, "field 'tvCountTarget'", TextView.class);
    target.tvTimeTarget = Utils.findRequiredViewAsType(source, R.id.tv_time_target, "field 'tvTimeTarget'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_weight_dialog, "field 'btnWeight' and method 'btnClick'");
    target.btnWeight = Utils.castView(view, R.id.btn_weight_dialog, "field 'btnWeight'", Button.class);
    btnWeightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(Utils.castParam(p0, "doClick", 0, "btnClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sc, "field 'btnSc' and method 'btnClick'");
    target.btnSc = Utils.castView(view, R.id.btn_sc, "field 'btnSc'", Button.class);
    btnScClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(Utils.castParam(p0, "doClick", 0, "btnClick", 0, Button.class));
      }
    });
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvTargetWeight = Utils.findRequiredViewAsType(source, R.id.tv_target_weight, "field 'tvTargetWeight'", TextView.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    WeightRecordActivity target = this.target;
    // Calling unbind twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.btnTitle = null;
    target.rvWeightRecord = null;
    target.tvCountTarget = null;
    target.tvTimeTarget = null;
    target.tv = null;
    target.btnWeight = null;
    target.btnSc = null;
    target.tvWeight = null;
    target.tvTargetWeight = null;
    target.cl = null;

    // Listeners are detached from the saved views so they stop calling into the activity.
    ibBackClick.setOnClickListener(null);
    ibBackClick = null;
    btnTitleClick.setOnClickListener(null);
    btnTitleClick = null;
    btnWeightClick.setOnClickListener(null);
    btnWeightClick = null;
    btnScClick.setOnClickListener(null);
    btnScClick = null;
  }
}
