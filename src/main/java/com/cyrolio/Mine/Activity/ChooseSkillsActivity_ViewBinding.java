/*
 * ButterKnife view binder for ChooseSkillsActivity. It binds the single RecyclerView field from
 * rv_choose, and unbind clears it again.
 */
package com.cyrolio.Mine.Activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class ChooseSkillsActivity_ViewBinding implements Unbinder {
  private ChooseSkillsActivity target;

  public ChooseSkillsActivity_ViewBinding(ChooseSkillsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if rv_choose is absent or is not a RecyclerView.
   */
  public ChooseSkillsActivity_ViewBinding(ChooseSkillsActivity target, View source) {
    this.target = target;

    target.rvChoose = Utils.findRequiredViewAsType(source, R.id.rv_choose, "field 'rvChoose'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseSkillsActivity target = this.target;
    // Throws on a second call, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChoose = null;
  }
}
