/*
 * Connects ConversationActivity's annotated fields and its viewClick handler to views under a root
 * view. Each required view is found by id, cast to its field's type and stored on the activity.
 * The three clickable views get a debouncing listener that forwards the tap to viewClick. Those
 * three are kept here so that unbind can detach their listeners. unbind clears all fields and
 * throws if it is called a second time.
 */
package com.cyrolio.Rong;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;
import com.youth.banner.Banner;

public class ConversationActivity_ViewBinding implements Unbinder {
  private ConversationActivity target;

  private View ibBackClickView;
  private View tvAttentionClickView;
  private View ibTitleClickView;

  public ConversationActivity_ViewBinding(ConversationActivity target) {
    // Searches the whole window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description when the layout lacks the id, so field, id and layout must stay
    // in step.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'viewClick'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackClickView = view;
    // The debouncing listener drops further clicks until its reset has run on the main thread, so
    // a fast double tap reaches viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'viewClick'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    tvAttentionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_title, "field 'ibTitle' and method 'viewClick'");
    target.ibTitle = Utils.castView(view, R.id.ib_title, "field 'ibTitle'", ImageButton.class);
    ibTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    target.bannerChat = Utils.findRequiredViewAsType(source, R.id.banner_chat, "field 'bannerChat'", Banner.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    ConversationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a second unbind hit the check above.
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.tvAttention = null;
    target.ibTitle = null;
    target.bannerChat = null;
    target.textView = null;

    ibBackClickView.setOnClickListener(null);
    ibBackClickView = null;
    tvAttentionClickView.setOnClickListener(null);
    tvAttentionClickView = null;
    ibTitleClickView.setOnClickListener(null);
    ibTitleClickView = null;
  }
}
