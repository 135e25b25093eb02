/*
 * Binds EditMobileActivity's two text fields and two buttons by id and sends clicks on either
 * button to its btnClick method, which receives the clicked Button. The one-argument constructor
 * searches the activity window's decor view, so the layout must be set first. unbind may be called
 * once; it clears all four fields and both click listeners.
 */
package com.cyrolio;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditMobileActivity_ViewBinding implements Unbinder {
  private EditMobileActivity target;

  /**
   * Kept only so that unbind can detach this button's click listener.
   */
  private View btnCodeEditView;

  private View btnNextEditView;

  @UiThread
  public EditMobileActivity_ViewBinding(EditMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMobileActivity_ViewBinding(final EditMobileActivity target, View source) {
    this.target = target;

    View view;
    // Both edit fields have no click handler, so each is looked up and cast in a single step.
    target.etMobileEdit = Utils.findRequiredViewAsType(source, R.id.et_mobile_edit, "field 'etMobileEdit'", EditText.class);
    target.etCodeEdit = Utils.findRequiredViewAsType(source, R.id.et_code_edit, "field 'etCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code_edit, "field 'btnCodeEdit' and method 'btnClick'");
    target.btnCodeEdit = Utils.castView(view, R.id.btn_code_edit, "field 'btnCodeEdit'", Button.class);
    btnCodeEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a Button before passing it to btnClick.
        target.btnClick(Utils.castParam(p0, "doClick", 0, "btnClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_edit, "field 'btnNextEdit' and method 'btnClick'");
    target.btnNextEdit = Utils.castView(view, R.id.btn_next_edit, "field 'btnNextEdit'", Button.class);
    btnNextEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(Utils.castParam(p0, "doClick", 0, "btnClick", 0, Button.class));
      }
    });
  }

  @Override
  public void unbind() {
    EditMobileActivity target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobileEdit = null;
    target.etCodeEdit = null;
    target.btnCodeEdit = null;
    target.btnNextEdit = null;

    btnCodeEditView.setOnClickListener(null);
    btnCodeEditView = null;
    btnNextEditView.setOnClickListener(null);
    btnNextEditView = null;
  }
}
