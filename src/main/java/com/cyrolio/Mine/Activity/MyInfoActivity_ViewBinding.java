/*
 * Finds each of MyInfoActivity's bound views under a root view and stores it in the matching
 * field. Eight views get debouncing click listeners that all call viewClick with the tapped view,
 * and viewClick branches on its id: civ_edit, cl_tx_edit and the name, sex, introduction, code,
 * birthday and address rows. The eight fields named with Click keep those views so unbind can
 * remove their listeners. unbind nulls every field and throws if called a second time.
 */
package com.cyrolio.Mine.Activity;

import android.view.View;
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

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  /**
   * Each of these references the same view as the matching activity field. They are kept
   * separately because unbind nulls the activity fields before it clears the listeners.
   */
  private View civEditClick;
  private View clTxEditClick;
  private View rlNameEditClick;
  private View rlSexEditClick;
  private View rlIntroduceEditClick;
  private View rlCodeClick;
  private View rlBirthdayEditClick;
  private View rlAddressClick;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // With no root given, ids are searched under the window's decor view, which covers the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // For views that are both a field and a click target, one lookup serves both. The view is cast
    // to the field's type, stored, and then given the listener.
    view = Utils.findRequiredView(source, R.id.civ_edit, "field 'civEdit' and method 'viewClick'");
    target.civEdit = Utils.castView(view, R.id.civ_edit, "field 'civEdit'", CircleTextImageView.class);
    civEditClick = view;
    // Every listener forwards the tapped view, so viewClick can branch on getId. Debouncing drops
    // a rapid second tap, so one tap opens one picker or screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_tx_edit, "field 'clTxEdit' and method 'viewClick'");
    target.clTxEdit = Utils.castView(view, R.id.cl_tx_edit, "field 'clTxEdit'", ConstraintLayout.class);
    clTxEditClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Plain fields with no click handler use a single typed lookup. It throws, naming the field,
    // if the id is missing or the view has another type.
    target.tvNumberEdit = Utils.findRequiredViewAsType(source, R.id.tv_number_edit, "field 'tvNumberEdit'", TextView.class);
    target.rlNumberEdit = Utils.findRequiredViewAsType(source, R.id.rl_number_edit, "field 'rlNumberEdit'", RelativeLayout.class);
    target.tvNameEdit = Utils.findRequiredViewAsType(source, R.id.tv_name_edit, "field 'tvNameEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_name_edit, "field 'rlNameEdit' and method 'viewClick'");
    target.rlNameEdit = Utils.castView(view, R.id.rl_name_edit, "field 'rlNameEdit'", RelativeLayout.class);
    rlNameEditClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvSexEdit = Utils.findRequiredViewAsType(source, R.id.tv_sex_edit, "field 'tvSexEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sex_edit, "field 'rlSexEdit' and method 'viewClick'");
    target.rlSexEdit = Utils.castView(view, R.id.rl_sex_edit, "field 'rlSexEdit'", RelativeLayout.class);
    rlSexEditClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvIntroduceEdit = Utils.findRequiredViewAsType(source, R.id.tv_introduce_edit, "field 'tvIntroduceEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_introduce_edit, "field 'rlIntroduceEdit' and method 'viewClick'");
    target.rlIntroduceEdit = Utils.castView(view, R.id.rl_introduce_edit, "field 'rlIntroduceEdit'", RelativeLayout.class);
    rlIntroduceEditClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // The code row is bound and listened to like the others, so taps on it reach viewClick too.
    view = Utils.findRequiredView(source, R.id.rl_code, "field 'rlCode' and method 'viewClick'");
    target.rlCode = Utils.castView(view, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    rlCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvBirthdayEdit = Utils.findRequiredViewAsType(source, R.id.tv_birthday_edit, "field 'tvBirthdayEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_birthday_edit, "field 'rlBirthdayEdit' and method 'viewClick'");
    target.rlBirthdayEdit = Utils.castView(view, R.id.rl_birthday_edit, "field 'rlBirthdayEdit'", RelativeLayout.class);
    rlBirthdayEditClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'viewClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoActivity target = this.target;
    // A null target means unbind already ran. A second call throws instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so even if a later step throws, a repeat call is rejected.
    this.target = null;

    target.civEdit = null;
    target.clTxEdit = null;
    target.tvNumberEdit = null;
    target.rlNumberEdit = null;
    target.tvNameEdit = null;
    target.rlNameEdit = null;
    target.tvSexEdit = null;
    target.rlSexEdit = null;
    target.tvIntroduceEdit = null;
    target.rlIntroduceEdit = null;
    target.rlCode = null;
    target.tvBirthdayEdit = null;
    target.rlBirthdayEdit = null;
    target.tvAddress = null;
    target.rlAddress = null;

    // The listeners are removed after the fields are cleared. The views stay attached to the
    // layout, but no longer call back into the activity.
    civEditClick.setOnClickListener(null);
    civEditClick = null;
    clTxEditClick.setOnClickListener(null);
    clTxEditClick = null;
    rlNameEditClick.setOnClickListener(null);
    rlNameEditClick = null;
    rlSexEditClick.setOnClickListener(null);
    rlSexEditClick = null;
    rlIntroduceEditClick.setOnClickListener(null);
    rlIntroduceEditClick = null;
    rlCodeClick.setOnClickListener(null);
    rlCodeClick = null;
    rlBirthdayEditClick.setOnClickListener(null);
    rlBirthdayEditClick = null;
    rlAddressClick.setOnClickListener(null);
    rlAddressClick = null;
  }
}
