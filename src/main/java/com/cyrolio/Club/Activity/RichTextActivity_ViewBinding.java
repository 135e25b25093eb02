/*
 * Binds RichTextActivity's views from the window's decor view and wires taps on the back and title
 * views to viewCLIc through debounced click listeners. The two clicked views are held in their own
 * fields so that unbind can detach their listeners after nulling the activity's view fields.
 * unbind may run only once.
 */
package com.cyrolio.Club.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class RichTextActivity_ViewBinding implements Unbinder {
  private RichTextActivity target;

  private View view7f090183;

  private View view7f09018b;

  @UiThread
  public RichTextActivity_ViewBinding(RichTextActivity target) {
    // Without an explicit root view, views are looked up from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RichTextActivity_ViewBinding(final RichTextActivity target, View source) {
    this.target = target;

    View view;
    target.webGoods = Utils.findRequiredViewAsType(source, R.id.web_rich, "field 'webGoods'", WebView.class);
    // findRequiredView fails with the given description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'viewCLIc'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    view7f090183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewCLIc(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_title, "field 'ibTitle' and method 'viewCLIc'");
    target.ibTitle = Utils.castView(view, R.id.ib_title, "field 'ibTitle'", TextView.class);
    view7f09018b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewCLIc(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RichTextActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webGoods = null;
    target.ibBack = null;
    target.tvTitle = null;
    target.ibTitle = null;

    view7f090183.setOnClickListener(null);
    view7f090183 = null;
    view7f09018b.setOnClickListener(null);
    view7f09018b = null;
  }
}
