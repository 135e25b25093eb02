/*
 * Butter Knife binding for SportInfoActivity: the constructor looks up every @BindView field by id
 * in the given root view, or in the window's decor view for the one-argument form, and attaches
 * click listeners that forward to ibClick or etClick. Each clickable view is also kept in a field
 * so that unbind() can remove its listener after nulling the activity's view fields. unbind() may
 * run only once.
 */
package com.cyrolio.activity.sport;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class SportInfoActivity_ViewBinding implements Unbinder {
  private SportInfoActivity target;

  /**
   * The four views below are kept only so unbind() can clear their listeners.
   */
  private View ibBackClickView;

  private View ibTitleClickView;

  private View tvAddressClickView;

  private View ibCallClickView;

  @UiThread
  public SportInfoActivity_ViewBinding(SportInfoActivity target) {
    // With no root view given, lookups run against the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportInfoActivity_ViewBinding(final SportInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails here with an exception whose message uses the quoted
    // field description.
    target.rvSportInfo = Utils.findRequiredViewAsType(source, R.id.rv_sport_info, "field 'rvSportInfo'", RecyclerView.class);
    target.rvSportComment = Utils.findRequiredViewAsType(source, R.id.rv_sport_comment, "field 'rvSportComment'", RecyclerView.class);
    // Views bound to both a field and a click method are looked up untyped first, then cast, so
    // one lookup serves both.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'ibClick'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackClickView = view;
    // DebouncingOnClickListener ignores clicks that follow another one too quickly, so a double
    // tap does not run ibClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to ImageButton to match ibClick's parameter; ibClick then
        // routes by the view's id.
        target.ibClick(Utils.castParam(p0, "doClick", 0, "ibClick", 0, ImageButton.class));
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_title, "field 'ibTitle' and method 'ibClick'");
    target.ibTitle = Utils.castView(view, R.id.ib_title, "field 'ibTitle'", ImageButton.class);
    ibTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ibClick(Utils.castParam(p0, "doClick", 0, "ibClick", 0, ImageButton.class));
      }
    });
    target.tv_count_comment = Utils.findRequiredViewAsType(source, R.id.tv_count_comment, "field 'tv_count_comment'", TextView.class);
    target.ivPhotoFitness = Utils.findRequiredViewAsType(source, R.id.iv_photo_fitness, "field 'ivPhotoFitness'", ImageView.class);
    target.tvNameFitness = Utils.findRequiredViewAsType(source, R.id.tv_name_fitness, "field 'tvNameFitness'", TextView.class);
    target.tvCountSport = Utils.findRequiredViewAsType(source, R.id.tv_count_sport, "field 'tvCountSport'", TextView.class);
    target.tvPriceSport = Utils.findRequiredViewAsType(source, R.id.tv_price_sport, "field 'tvPriceSport'", TextView.class);
    target.llStar = Utils.findRequiredViewAsType(source, R.id.ll_star, "field 'llStar'", LinearLayout.class);
    target.tvPhoneFitness = Utils.findRequiredViewAsType(source, R.id.tv_phone_fitness, "field 'tvPhoneFitness'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address_fitness, "field 'tvAddressFitness' and method 'etClick'");
    target.tvAddressFitness = Utils.castView(view, R.id.tv_address_fitness, "field 'tvAddressFitness'", TextView.class);
    tvAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // etClick takes no parameter, so no cast is needed.
        target.etClick();
      }
    });
    target.tvDistanceFitness = Utils.findRequiredViewAsType(source, R.id.tv_distance_fitness, "field 'tvDistanceFitness'", TextView.class);
    // The call button shares ibClick with the back and title buttons; ibClick tells them apart by
    // id.
    view = Utils.findRequiredView(source, R.id.ib_call_sport, "field 'ibCallSport' and method 'ibClick'");
    target.ibCallSport = Utils.castView(view, R.id.ib_call_sport, "field 'ibCallSport'", ImageButton.class);
    ibCallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ibClick(Utils.castParam(p0, "doClick", 0, "ibClick", 0, ImageButton.class));
      }
    });
    target.rlSport = Utils.findRequiredViewAsType(source, R.id.rl_sport, "field 'rlSport'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etSportCommend = Utils.findRequiredViewAsType(source, R.id.et_sport_commend, "field 'etSportCommend'", EditText.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.btn_complete_comment, "field 'button'", Button.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingBar'", RatingBar.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportInfoActivity target = this.target;
    // A second unbind() call fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind() call takes the exception path.
    this.target = null;

    target.rvSportInfo = null;
    target.rvSportComment = null;
    target.ibBack = null;
    target.tvTitle = null;
    target.ibTitle = null;
    target.tv_count_comment = null;
    target.ivPhotoFitness = null;
    target.tvNameFitness = null;
    target.tvCountSport = null;
    target.tvPriceSport = null;
    target.llStar = null;
    target.tvPhoneFitness = null;
    target.tvAddressFitness = null;
    target.tvDistanceFitness = null;
    target.ibCallSport = null;
    target.rlSport = null;
    target.toolbar = null;
    target.etSportCommend = null;
    target.button = null;
    target.ratingBar = null;
    target.rv_img = null;

    // Listeners are removed because each one holds a reference to the activity; without this the
    // views would keep it alive.
    ibBackClickView.setOnClickListener(null);
    ibBackClickView = null;
    ibTitleClickView.setOnClickListener(null);
    ibTitleClickView = null;
    tvAddressClickView.setOnClickListener(null);
    tvAddressClickView = null;
    ibCallClickView.setOnClickListener(null);
    ibCallClickView = null;
  }
}
