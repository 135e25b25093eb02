/*
 * Binds the venue-info screen's views into fields of a VenuesInfoActivity and sends clicks on four
 * views (phone, edit, member area, back button) to the activity's viewClick method. The
 * constructor looks up each view by id in the source view and throws if a required view is missing
 * or has the wrong type. It also keeps its own references to the clickable views. unbind clears
 * the activity's fields and removes those listeners, and it may run only once; a second call
 * throws. Construct it on the UI thread, after the activity's layout is inflated.
 */
package com.cyrolio.Venues.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class VenuesInfoActivity_ViewBinding implements Unbinder {
  private VenuesInfoActivity target;

  private View tvPhone;

  private View tvEdit;

  private View cl_member;

  private View ib_back;

  @UiThread
  public VenuesInfoActivity_ViewBinding(VenuesInfoActivity target) {
    // This form searches the whole window decor view, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VenuesInfoActivity_ViewBinding(final VenuesInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup: the view is found untyped, cast into the activity's field,
    // then kept in a binding field so unbind can remove its listener.
    View view;
    target.rvBanner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'rvBanner'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
    target.tvOpenTimeMore = Utils.findRequiredViewAsType(source, R.id.tv_open_time_more, "field 'tvOpenTimeMore'", TextView.class);
    // The description string only appears in the exception message when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'viewClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhone = view;
    // The debouncing listener ignores further taps until the current click has been handled, so a
    // quick double tap reaches viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.clVenues = Utils.findRequiredViewAsType(source, R.id.cl_venues, "field 'clVenues'", ConstraintLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.tvAdds = Utils.findRequiredViewAsType(source, R.id.tv_adds, "field 'tvAdds'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'viewClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_member, "field 'cl_member' and method 'viewClick'");
    target.cl_member = Utils.castView(view, R.id.cl_member, "field 'cl_member'", ConstraintLayout.class);
    cl_member = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // The back button is bound only for its click, so the activity gets no field for it and unbind
    // has no activity field to clear for it.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'viewClick'");
    ib_back = view;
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
    VenuesInfoActivity target = this.target;
    // A null target means the bindings were already released, so a second unbind fails here
    // instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBanner = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvArea = null;
    target.tvPeople = null;
    target.tvOpenTime = null;
    target.tvOpenTimeMore = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.line = null;
    target.clVenues = null;
    target.iv = null;
    target.tv = null;
    target.line2 = null;
    target.tvAdds = null;
    target.tvEdit = null;
    target.cl_member = null;

    // Each anonymous listener captures target, so listeners are removed as well as references
    // dropped; otherwise a view could keep the activity reachable.
    tvPhone.setOnClickListener(null);
    tvPhone = null;
    tvEdit.setOnClickListener(null);
    tvEdit = null;
    cl_member.setOnClickListener(null);
    cl_member = null;
    ib_back.setOnClickListener(null);
    ib_back = null;
  }
}
