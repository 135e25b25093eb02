/*
 * Looks up rv_reply in ReplyMoreActivity's view tree and assigns it to the activity's rvReply
 * field. unbind clears it again, and throws if called a second time.
 */
package com.cyrolio.HomePage.Activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class ReplyMoreActivity_ViewBinding implements Unbinder {
  private ReplyMoreActivity target;

  public ReplyMoreActivity_ViewBinding(ReplyMoreActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReplyMoreActivity_ViewBinding(ReplyMoreActivity target, View source) {
    this.target = target;

    target.rvReply = Utils.findRequiredViewAsType(source, R.id.rv_reply, "field 'rvReply'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReplyMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReply = null;
  }
}
