/*
 * Connects SearchFoodActivity to its layout by looking up the five bound views from a root view
 * and storing them in the activity's fields. It also attaches click listeners that call ivClick
 * for the bottom bar and btnClick for the complete button. unbind reverses this by nulling the
 * fields and detaching both listeners, and it may be called only once.
 */
package com.cyrolio;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchFoodActivity_ViewBinding implements Unbinder {
  private SearchFoodActivity target;

  private View clBottomClickView;

  private View btnCompleteClickView;

  /**
   * Uses the activity window's decor view as the root to search.
   */
  public SearchFoodActivity_ViewBinding(SearchFoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchFoodActivity_ViewBinding(final SearchFoodActivity target, View source) {
    this.target = target;

    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    View view;
    // The bottom bar view is both a field and a click source, so it is kept in clBottomClickView
    // for unbind to detach.
    view = Utils.findRequiredView(source, R.id.cl_bottom, "field 'clBottom' and method 'ivClick'");
    target.clBottom = Utils.castView(view, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    clBottomClickView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // calls ivClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'btnClick'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    btnCompleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick();
      }
    });
    target.tv_select_foods = Utils.findRequiredViewAsType(source, R.id.tv_select_foods, "field 'tv_select_foods'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
  }

  @Override
  public void unbind() {
    SearchFoodActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSearch = null;
    target.clBottom = null;
    target.btnComplete = null;
    target.tv_select_foods = null;
    target.et_search = null;

    clBottomClickView.setOnClickListener(null);
    clBottomClickView = null;
    btnCompleteClickView.setOnClickListener(null);
    btnCompleteClickView = null;
  }
}
