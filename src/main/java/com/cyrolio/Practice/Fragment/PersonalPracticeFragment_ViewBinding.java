/*
 * Connects the fragment's three @BindView fields to views in its inflated layout and clears them
 * again on unbind. The constructor looks each id up in the source view and fails if a view is
 * missing or of the wrong type. unbind nulls the fields and throws if called twice, since the
 * first call clears target.
 */
package com.cyrolio.Practice.Fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class PersonalPracticeFragment_ViewBinding implements Unbinder {
  private PersonalPracticeFragment target;

  public PersonalPracticeFragment_ViewBinding(PersonalPracticeFragment target, View source) {
    this.target = target;

    target.rvFragment = Utils.findRequiredViewAsType(source, R.id.rv_fragment, "field 'rvFragment'", RecyclerView.class);
    target.srlFragment = Utils.findRequiredViewAsType(source, R.id.srl_fragment, "field 'srlFragment'", SwipeRefreshLayout.class);
    target.fragmentList = Utils.findRequiredViewAsType(source, R.id.fragment_list, "field 'fragmentList'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PersonalPracticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFragment = null;
    target.srlFragment = null;
    target.fragmentList = null;
  }
}
