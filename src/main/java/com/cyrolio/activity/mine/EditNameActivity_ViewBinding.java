/*
 * Binds EditNameActivity's back button, title text, title button and name field to views under a
 * root view. Both buttons get debounced click listeners that call ibBack and btn. unbind clears
 * those fields and removes both listeners, and it may run only once.
 */
package com.cyrolio.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class EditNameActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null here means the bindings are already cleared.
   */
  private EditNameActivity target;

  /**
   * The two view fields keep the clickable views so unbind can remove their listeners.
   */
  private View view2131296590;

  private View view2131296417;

  @UiThread
  public EditNameActivity_ViewBinding(EditNameActivity target) {
    // The lookups run against the decor view, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNameActivity_ViewBinding(final EditNameActivity target, View source) {
    this.target = target;

    View view;
    // Throws if ib_back is missing, and the cast throws if it is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'ibBack'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    view2131296590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ibBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_title, "field 'btnTitle' and method 'btn'");
    target.btnTitle = Utils.castView(view, R.id.btn_title, "field 'btnTitle'", Button.class);
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn();
      }
    });
    // The EditText is stored in a field named tvNameEdit. It has no click handler, so it is not
    // kept for unbind.
    target.tvNameEdit = Utils.findRequiredViewAsType(source, R.id.et_name_edit, "field 'tvNameEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw at the null check.
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.btnTitle = null;
    target.tvNameEdit = null;

    // Removing the listeners releases the activity that each anonymous listener holds.
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
  }
}
