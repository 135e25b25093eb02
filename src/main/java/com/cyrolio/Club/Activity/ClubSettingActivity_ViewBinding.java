/*
 * Butterknife binding for ClubSettingActivity. The constructor finds each required view in the
 * source, casts it, and assigns it to the activity's field. The seven clickable views get a
 * debouncing listener that forwards to viewClick(View), and they are kept so unbind can detach
 * them. unbind clears every field and listener and throws if it is called a second time.
 */
package com.cyrolio.Club.Activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.R;

public class ClubSettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity is held until unbind, which sets it to null and uses it to detect a
   * repeated call.
   */
  private ClubSettingActivity target;

  /**
   * These are kept only so unbind can remove the click listeners set in the constructor.
   */
  private View ibBackView;

  private View ibTitleView;

  private View rlNameView;

  private View ivCoverView;

  private View ivLogoView;

  private View rlSignnameView;

  private View rlIntroduceView;

  @UiThread
  public ClubSettingActivity_ViewBinding(ClubSettingActivity target) {
    // Uses the window's decor view as the source, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClubSettingActivity_ViewBinding(final ClubSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'viewClick'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap reaches viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_title, "field 'ibTitle' and method 'viewClick'");
    // ibTitle is bound as a TextView, which matches its field type in the activity.
    target.ibTitle = Utils.castView(view, R.id.ib_title, "field 'ibTitle'", TextView.class);
    ibTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.civLogo = Utils.findRequiredViewAsType(source, R.id.civ_logo, "field 'civLogo'", CircleTextImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'viewClick'");
    target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    rlNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'viewClick'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    ivCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'viewClick'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    ivLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvSignname = Utils.findRequiredViewAsType(source, R.id.tv_signname, "field 'tvSignname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_signname, "field 'rlSignname' and method 'viewClick'");
    target.rlSignname = Utils.castView(view, R.id.rl_signname, "field 'rlSignname'", RelativeLayout.class);
    rlSignnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_introduce, "field 'rlIntroduce' and method 'viewClick'");
    target.rlIntroduce = Utils.castView(view, R.id.rl_introduce, "field 'rlIntroduce'", RelativeLayout.class);
    rlIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.cbSkill = Utils.findRequiredViewAsType(source, R.id.cb_skill, "field 'cbSkill'", CheckBox.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubSettingActivity target = this.target;
    // target is cleared before the fields are, so a second call fails here instead of
    // dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.ibTitle = null;
    target.rlTitle = null;
    target.civLogo = null;
    target.tvName = null;
    target.rlName = null;
    target.ivCover = null;
    target.ivLogo = null;
    target.tvSignname = null;
    target.rlSignname = null;
    target.tvIntroduce = null;
    target.rlIntroduce = null;
    target.cbSkill = null;
    target.tvType = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    ibTitleView.setOnClickListener(null);
    ibTitleView = null;
    rlNameView.setOnClickListener(null);
    rlNameView = null;
    ivCoverView.setOnClickListener(null);
    ivCoverView = null;
    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
    rlSignnameView.setOnClickListener(null);
    rlSignnameView = null;
    rlIntroduceView.setOnClickListener(null);
    rlIntroduceView = null;
  }
}
