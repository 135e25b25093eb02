/*
 * Connects EditVenuesActivity to its layout: each annotated field is looked up by id under a root
 * view, cast to its declared type and assigned, and each clickable view gets a listener that
 * forwards to viewClick. The clickable views are also kept in private fields so that unbind can
 * detach their listeners and clear every reference to the activity's views. Binding needs the
 * layout already in place, and unbind may run only once.
 */
package com.cyrolio.Venues.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class EditVenuesActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private EditVenuesActivity target;

  /**
   * Each of these fields holds one clickable view, kept so that unbind can remove its listener.
   */
  private View view2131297295;

  private View view2131297242;

  private View view2131297254;

  private View view2131296737;

  private View view2131296643;

  private View view2131297259;

  private View view2131297244;

  private View view2131297686;

  /**
   * Binds against the window's decor view so that any id in the activity's content can be found;
   * the content view must already be set.
   */
  public EditVenuesActivity_ViewBinding(EditVenuesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing or the view has
   * another type, so a layout change that drops or retypes one of these views fails here, at bind
   * time, with the field name in the message.
   */
  public EditVenuesActivity_ViewBinding(final EditVenuesActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sport, "field 'rlSport' and method 'viewClick'");
    target.rlSport = Utils.castView(view, R.id.rl_sport, "field 'rlSport'", RelativeLayout.class);
    view2131297295 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap on this row calls viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_area, "field 'rlArea' and method 'viewClick'");
    target.rlArea = Utils.castView(view, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    view2131297244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'viewClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    view2131297242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // The phone, date, area and capacity views are only assigned here and get no click listener,
    // matching their absence from the @OnClick list.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'viewClick'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    view2131297254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.etMj = Utils.findRequiredViewAsType(source, R.id.et_mj, "field 'etMj'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    // The image view itself is clickable; tapping it reaches the gallery branch of viewClick.
    view = Utils.findRequiredView(source, R.id.iv_venues, "field 'ivVenues' and method 'viewClick'");
    target.ivVenues = Utils.castView(view, R.id.iv_venues, "field 'ivVenues'", ImageView.class);
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'viewClick'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'viewClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131297686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_image, "field 'rlImage' and method 'viewClick'");
    target.rlImage = Utils.castView(view, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    view2131297259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call. The target is cleared first, so a later call
   * sees null.
   */
  @Override
  public void unbind() {
    EditVenuesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views.
    target.tvName = null;
    target.rlSport = null;
    target.tvArea = null;
    target.rlArea = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.tvDate = null;
    target.rlDate = null;
    target.etMj = null;
    target.etNumber = null;
    target.ivVenues = null;
    target.ibBack = null;
    target.tvSave = null;
    target.rlImage = null;

    // Removing each listener stops the views from calling back into the activity.
    view2131297295.setOnClickListener(null);
    view2131297295 = null;
    view2131297244.setOnClickListener(null);
    view2131297244 = null;
    view2131297242.setOnClickListener(null);
    view2131297242 = null;
    view2131297254.setOnClickListener(null);
    view2131297254 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131297686.setOnClickListener(null);
    view2131297686 = null;
    view2131297259.setOnClickListener(null);
    view2131297259 = null;
  }
}
