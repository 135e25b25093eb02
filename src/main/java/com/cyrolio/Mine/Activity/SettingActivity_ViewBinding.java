/*
 * Connects SettingActivity's bound fields and its viewCLick handler to the views of its layout,
 * and later disconnects them. The constructor looks up each required view by id and casts it into
 * the matching field. It keeps a reference to each clickable view and gives it a debouncing click
 * listener that forwards to viewCLick. tvCache is only assigned and is not made clickable. unbind
 * reverses that work once, nulling the activity's fields and removing every listener it added.
 */
package com.cyrolio.Mine.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * This is the activity being bound. unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    private SettingActivity target;

    /**
     * Each clickable view is kept here so unbind can remove its listener without looking the view
     * up again.
     */
    private View rlInfoClickView;
    private View rlAccountClickView;
    private View rlSetClickView;
    private View rlInfomationClickView;
    private View rlCacheClickView;
    private View rlHelpClickView;
    private View rlAboutUsClickView;
    private View btnLoginOutClickView;

    /**
     * Binds against the window's decor view, so the activity's content must already be set before
     * this runs.
     */
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception that names the field and method in this message
        // when the id is absent from the layout. castView likewise fails if the view is not of the
        // declared type.
        view = Utils.findRequiredView(source, R.id.rl_info, "field 'rlInfo' and method 'viewCLick'");
        target.rlInfo = Utils.castView(view, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
        rlInfoClickView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so a fast double tap does not start two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewCLick(p0);
            }
        });
        // Each remaining row follows the same pattern: find, cast, remember, then attach a
        // forwarding listener. The ids must match the cases in viewCLick for the taps to do
        // anything.
        view = Utils.findRequiredView(source, R.id.rl_account, "field 'rlAccount' and method 'viewCLick'");
        target.rlAccount = Utils.castView(view, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
        rlAccountClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewCLick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_set, "field 'rlSet' and method 'viewCLick'");
        target.rlSet = Utils.castView(view, R.id.rl_set, "field 'rlSet'", RelativeLayout.class);
        rlSetClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewCLick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_infomation, "field 'rlInfomation' and method 'viewCLick'");
        target.rlInfomation = Utils.castView(view, R.id.rl_infomation, "field 'rlInfomation'", RelativeLayout.class);
        rlInfomationClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewCLick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_cache, "field 'rlCache' and method 'viewCLick'");
        target.rlCache = Utils.castView(view, R.id.rl_cache, "field 'rlCache'", RelativeLayout.class);
        rlCacheClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewCLick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_help, "field 'rlHelp' and method 'viewCLick'");
        target.rlHelp = Utils.castView(view, R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
        rlHelpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewCLick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about_us, "field 'rlAboutUs' and method 'viewCLick'");
        target.rlAboutUs = Utils.castView(view, R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
        rlAboutUsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewCLick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_out, "field 'btnLoginOut' and method 'viewCLick'");
        target.btnLoginOut = Utils.castView(view, R.id.btn_login_out, "field 'btnLoginOut'", Button.class);
        btnLoginOutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewCLick(p0);
            }
        });
        // tv_cache is bound as a plain field only, since viewCLick has no case for it.
        target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the activity no longer holds the views after unbinding. The
        // listeners are then removed so the views no longer hold the activity.
        target.rlInfo = null;
        target.rlAccount = null;
        target.rlSet = null;
        target.rlInfomation = null;
        target.rlCache = null;
        target.rlHelp = null;
        target.rlAboutUs = null;
        target.btnLoginOut = null;
        target.tvCache = null;

        rlInfoClickView.setOnClickListener(null);
        rlInfoClickView = null;
        rlAccountClickView.setOnClickListener(null);
        rlAccountClickView = null;
        rlSetClickView.setOnClickListener(null);
        rlSetClickView = null;
        rlInfomationClickView.setOnClickListener(null);
        rlInfomationClickView = null;
        rlCacheClickView.setOnClickListener(null);
        rlCacheClickView = null;
        rlHelpClickView.setOnClickListener(null);
        rlHelpClickView = null;
        rlAboutUsClickView.setOnClickListener(null);
        rlAboutUsClickView = null;
        btnLoginOutClickView.setOnClickListener(null);
        btnLoginOutClickView = null;
    }
}
