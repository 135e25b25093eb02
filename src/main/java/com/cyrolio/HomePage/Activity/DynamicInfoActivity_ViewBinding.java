/*
 * Connects DynamicInfoActivity's fifteen view fields to the views with matching ids, and sends
 * clicks on six views to the activity's viewClick(View). Each click listener is a debouncing one,
 * so rapid repeated taps do not each trigger viewClick. The views that received listeners are also
 * kept in this object, which unbind uses to detach the listeners after nulling the activity's
 * fields. The activity is referenced until unbind runs, and unbind may run only once.
 */
package com.cyrolio.HomePage.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.CustomView.JzvdStdRound;
import com.cyrolio.R;
import com.google.android.material.appbar.AppBarLayout;

public class DynamicInfoActivity_ViewBinding implements Unbinder {
  private DynamicInfoActivity target;

  /**
   * Views that got a click listener are kept here so unbind can remove it; views bound only as
   * fields need no copy.
   */
  private View civFindView;

  private View tvAttentionView;

  private View tvMsgView;

  private View tvLikeView;

  private View tvShareView;

  private View ibTitleView;

  public DynamicInfoActivity_ViewBinding(DynamicInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can call its viewClick.
   */
  public DynamicInfoActivity_ViewBinding(final DynamicInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this field and method when the layout has no
    // view with this id, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.civ_find, "field 'civFind' and method 'viewClick'");
    // castView also fails with an exception if the found view is not a CircleTextImageView.
    target.civFind = Utils.castView(view, R.id.civ_find, "field 'civFind'", CircleTextImageView.class);
    civFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the single viewClick method can tell the six click
        // sources apart by their ids.
        target.viewClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'viewClick'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    tvAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tvMsg' and method 'viewClick'");
    target.tvMsg = Utils.castView(view, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    tvMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'viewClick'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    tvLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'viewClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.jzVideoVertical = Utils.findRequiredViewAsType(source, R.id.jz_video_vertical, "field 'jzVideoVertical'", JzvdStdRound.class);
    target.webOther = Utils.findRequiredViewAsType(source, R.id.web_other, "field 'webOther'", WebView.class);
    target.tvDynamicTitle = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_title, "field 'tvDynamicTitle'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // ib_title is bound only to the click method: no field on the activity gets it, so it is
    // reachable afterwards only through ibTitleView.
    view = Utils.findRequiredView(source, R.id.ib_title, "method 'viewClick'");
    ibTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields that may already belong to
    // a new binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the guard above.
    this.target = null;

    target.civFind = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvAttention = null;
    target.tvContent = null;
    target.rvImage = null;
    target.rvRecommend = null;
    target.rvComment = null;
    target.tvMsg = null;
    target.tvLike = null;
    target.tvShare = null;
    target.jzVideoVertical = null;
    target.webOther = null;
    target.tvDynamicTitle = null;
    target.appbar = null;

    // Removing the listeners drops the views' references to the listener objects, which each hold
    // the activity.
    civFindView.setOnClickListener(null);
    civFindView = null;
    tvAttentionView.setOnClickListener(null);
    tvAttentionView = null;
    tvMsgView.setOnClickListener(null);
    tvMsgView = null;
    tvLikeView.setOnClickListener(null);
    tvLikeView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    ibTitleView.setOnClickListener(null);
    ibTitleView = null;
  }
}
