/*
 * Looks up the web view and the date label by id in the activity's window and writes them into the
 * activity's fields; unbind clears both fields and works only once, a second call throwing
 * IllegalStateException.
 */
package com.cyrolio.HomePage.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class ActiveInfoActivity_ViewBinding implements Unbinder {
  private ActiveInfoActivity target;

  public ActiveInfoActivity_ViewBinding(ActiveInfoActivity target) {
    // The one-argument form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ActiveInfoActivity_ViewBinding(ActiveInfoActivity target, View source) {
    this.target = target;

    target.web = Utils.findRequiredViewAsType(source, R.id.web_active, "field 'web'", WebView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ActiveInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
    target.tvDate = null;
  }
}
