/*
 * Connects the layout's views to ReleaseActiveActivity's fields and routes clicks on ten of them
 * to its viewCLick method. The constructor looks up each view by id, checks its type and stores it
 * on the activity; the clickable ones are also kept here so that unbind can remove their
 * listeners. unbind clears every field and listener and can run only once.
 */
package com.cyrolio.Club.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

/**
 * Keeps the activity and each clickable view so unbind can reach them after the layout is gone.
 */
public class ReleaseActiveActivity_ViewBinding implements Unbinder {
  private ReleaseActiveActivity target;

  private View ibBackClickView;

  private View ivAddClickView;

  private View rlTitlesClickView;

  private View rlAddressClickView;

  private View rlDateClickView;

  private View rlNumberClickView;

  private View rlInfoClickView;

  private View rlOrganizaClickView;

  private View rlEndClickView;

  private View btnCommitClickView;

  /**
   * Uses the window's decor view as the search root, so it has to run after the activity has set
   * its content view.
   */
  public ReleaseActiveActivity_ViewBinding(ReleaseActiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws when an id is missing from the layout, with the quoted text naming the
   * field and method in the error, and castView throws when the view is not of the expected class.
   */
  public ReleaseActiveActivity_ViewBinding(final ReleaseActiveActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'viewCLick'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", TextView.class);
    ibBackClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so one quick double tap does not open
    // two screens or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewCLick(p0);
      }
    });
    // Views without a click method use findRequiredViewAsType, which looks up and checks the type
    // in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'viewCLick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewCLick(p0);
      }
    });
    target.tvTitles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tvTitles'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_titles, "field 'rlTitles' and method 'viewCLick'");
    target.rlTitles = Utils.castView(view, R.id.rl_titles, "field 'rlTitles'", RelativeLayout.class);
    rlTitlesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewCLick(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'viewCLick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewCLick(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'viewCLick'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    rlDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewCLick(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // Each clickable row follows the same three steps: bind the field, remember the view, and
    // attach a listener that forwards the clicked view to viewCLick.
    view = Utils.findRequiredView(source, R.id.rl_number, "field 'rlNumber' and method 'viewCLick'");
    target.rlNumber = Utils.castView(view, R.id.rl_number, "field 'rlNumber'", RelativeLayout.class);
    rlNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewCLick(p0);
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_info, "field 'rlInfo' and method 'viewCLick'");
    target.rlInfo = Utils.castView(view, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    rlInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewCLick(p0);
      }
    });
    // The checkbox, price field, price row and organizer text are only bound, since viewCLick does
    // not handle clicks on them.
    target.cbSkill = Utils.findRequiredViewAsType(source, R.id.cb_skill, "field 'cbSkill'", CheckBox.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", EditText.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    target.tvOrganiza = Utils.findRequiredViewAsType(source, R.id.tv_organiza, "field 'tvOrganiza'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_organiza, "field 'rlOrganiza' and method 'viewCLick'");
    target.rlOrganiza = Utils.castView(view, R.id.rl_organiza, "field 'rlOrganiza'", RelativeLayout.class);
    rlOrganizaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewCLick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_end, "field 'rlEnd' and method 'viewCLick'");
    target.rlEnd = Utils.castView(view, R.id.rl_end, "field 'rlEnd'", RelativeLayout.class);
    rlEndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewCLick(p0);
      }
    });
    // The commit button is bound last, and its clicks go to the same viewCLick switch as the rows.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'viewCLick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewCLick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseActiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views of a layout that is being
    // torn down.
    target.ibBack = null;
    target.tvTitle = null;
    target.ivAdd = null;
    target.tvTitles = null;
    target.rlTitles = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.tvDate = null;
    target.rlDate = null;
    target.tvNumber = null;
    target.rlNumber = null;
    target.tvInfo = null;
    target.rlInfo = null;
    target.cbSkill = null;
    target.tvPrice = null;
    target.rlPrice = null;
    target.tvOrganiza = null;
    target.rlOrganiza = null;
    target.tvPhone = null;
    target.tvEnd = null;
    target.rlEnd = null;
    target.btnCommit = null;

    // Removing the listeners drops the anonymous listeners, which keep a reference to the activity
    // through the final target parameter.
    ibBackClickView.setOnClickListener(null);
    ibBackClickView = null;
    ivAddClickView.setOnClickListener(null);
    ivAddClickView = null;
    rlTitlesClickView.setOnClickListener(null);
    rlTitlesClickView = null;
    rlAddressClickView.setOnClickListener(null);
    rlAddressClickView = null;
    rlDateClickView.setOnClickListener(null);
    rlDateClickView = null;
    rlNumberClickView.setOnClickListener(null);
    rlNumberClickView = null;
    rlInfoClickView.setOnClickListener(null);
    rlInfoClickView = null;
    rlOrganizaClickView.setOnClickListener(null);
    rlOrganizaClickView = null;
    rlEndClickView.setOnClickListener(null);
    rlEndClickView = null;
    btnCommitClickView.setOnClickListener(null);
    btnCommitClickView = null;
  }
}
