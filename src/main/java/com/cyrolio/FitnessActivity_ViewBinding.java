/*
 * Looks up the activity's search field and sticky list by id, assigns them to its annotated
 * fields, and nulls them again in unbind, which may run only once per binding.
 */
package com.cyrolio;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.stickylib.StickyRecyclerView;

public class FitnessActivity_ViewBinding implements Unbinder {
  private FitnessActivity target;

  @UiThread
  public FitnessActivity_ViewBinding(FitnessActivity target) {
    // Uses the window's decor view as the root, so both ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FitnessActivity_ViewBinding(FitnessActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvFitness = Utils.findRequiredViewAsType(source, R.id.rv_fitness, "field 'rvFitness'", StickyRecyclerView.class);
  }

  @Override
  public void unbind() {
    FitnessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvFitness = null;
  }
}
