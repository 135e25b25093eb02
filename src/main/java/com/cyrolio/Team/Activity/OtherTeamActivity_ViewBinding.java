/*
 * Connects the views of an OtherTeamActivity to its fields and sends clicks on the back button and
 * the address text to its viewClick method. The constructor finds each id under a source view,
 * failing if any view is missing or of the wrong type, and keeps the two clickable views. unbind,
 * allowed once, nulls the fields and removes those click listeners.
 */
package com.cyrolio.Team.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class OtherTeamActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here makes any repeated unbind throw.
   */
  private OtherTeamActivity target;

  private View viewIbBack;

  private View viewTvAddress;

  /**
   * Searches the whole window content by starting from the decor view.
   */
  @UiThread
  public OtherTeamActivity_ViewBinding(OtherTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherTeamActivity_ViewBinding(final OtherTeamActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'viewClick'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    viewIbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // The address view is both bound as a field and clickable, so unbind also removes its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'viewClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // The remaining four views take no clicks and only need their fields set.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvFragment = Utils.findRequiredViewAsType(source, R.id.rv_fragment, "field 'rvFragment'", RecyclerView.class);
    target.srlFragment = Utils.findRequiredViewAsType(source, R.id.srl_fragment, "field 'srlFragment'", SwipeRefreshLayout.class);
    target.fragmentList = Utils.findRequiredViewAsType(source, R.id.fragment_list, "field 'fragmentList'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    OtherTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvAddress = null;
    target.etSearch = null;
    target.rvFragment = null;
    target.srlFragment = null;
    target.fragmentList = null;

    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
  }
}
