/*
 * Connects a SettingActivity's view fields and click handlers to a view hierarchy, and undoes that
 * wiring on unbind. The constructor looks up each required view under the source view and stores
 * it in the activity's field. For clickable rows it also keeps a private reference to the view and
 * attaches a DebouncingOnClickListener that forwards to onRlClick, or to btnClick for the logout
 * button. unbind can succeed only once: it nulls the activity's fields, detaches every listener
 * and drops the private references, so the views stop holding the activity through their
 * listeners.
 */
package com.cyrolio;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder
{
    /**
     * Holds the bound activity until unbind; a null value here marks the bindings as already
     * cleared.
     */
    private SettingActivity target;

    /**
     * Each clickable view is kept here only so unbind can remove its listener. The activity's own
     * fields are cleared separately.
     */
    private View view2131231426;
    private View view2131231422;
    private View view2131231428;
    private View view2131231431;
    private View view2131231429;
    private View view2131231430;
    private View view2131231424;
    private View view2131230960;

    public SettingActivity_ViewBinding(SettingActivity target)
    {
        // Searches from the window's decor view, so the content view must already be set;
        // otherwise the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source)
    {
        this.target = target;

        View view;
        // Finds and casts in one step; the quoted text only names the field in the exception
        // thrown when the view is missing or of the wrong type.
        target.tvNameWx = Utils.findRequiredViewAsType(source, R.id.tv_name_wx, "field 'tvNameWx'", TextView.class);
        // Views that have both a field and a handler are fetched once as a plain View and cast
        // afterwards, so the listener goes on the same instance stored in the field.
        view = Utils.findRequiredView(source, R.id.rl_bind_wx, "field 'rlBindWx' and method 'onRlClick'");
        target.rlBindWx = Utils.castView(view, R.id.rl_bind_wx, "field 'rlBindWx'", RelativeLayout.class);
        view2131231426 = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // finished being handled, so a rapid double tap reaches onRlClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Six rows share onRlClick, so the handler must tell them apart by the view passed
                // in. castParam casts that view to RelativeLayout, and a mismatch throws.
                target.onRlClick(Utils.castParam(v, "doClick", 0, "onRlClick", 0, RelativeLayout.class));
            }
        });
        target.tvMobileSet = Utils.findRequiredViewAsType(source, R.id.tv_mobile_set, "field 'tvMobileSet'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_mobile, "field 'rlMobile' and method 'onRlClick'");
        target.rlMobile = Utils.castView(view, R.id.rl_mobile, "field 'rlMobile'", RelativeLayout.class);
        view2131231428 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRlClick(Utils.castParam(v, "doClick", 0, "onRlClick", 0, RelativeLayout.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_shop_bind, "field 'rlShopBind' and method 'onRlClick'");
        target.rlShopBind = Utils.castView(view, R.id.rl_shop_bind, "field 'rlShopBind'", RelativeLayout.class);
        view2131231431 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRlClick(Utils.castParam(v, "doClick", 0, "onRlClick", 0, RelativeLayout.class));
            }
        });
        // rlCoachBind and rlSiteBind get fields only and no listener, so unbind has no stored view
        // or listener to clear for them.
        target.rlCoachBind = Utils.findRequiredViewAsType(source, R.id.rl_coach_bind, "field 'rlCoachBind'", RelativeLayout.class);
        target.rlSiteBind = Utils.findRequiredViewAsType(source, R.id.rl_site_bind, "field 'rlSiteBind'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_address_set, "field 'rlAddressSet' and method 'onRlClick'");
        target.rlAddressSet = Utils.castView(view, R.id.rl_address_set, "field 'rlAddressSet'", RelativeLayout.class);
        view2131231422 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRlClick(Utils.castParam(v, "doClick", 0, "onRlClick", 0, RelativeLayout.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_info_set, "field 'rlInfoSet' and method 'onRlClick'");
        target.rlInfoSet = Utils.castView(view, R.id.rl_info_set, "field 'rlInfoSet'", RelativeLayout.class);
        view2131231429 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRlClick(Utils.castParam(v, "doClick", 0, "onRlClick", 0, RelativeLayout.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_contact_set, "field 'rlContactSet' and method 'onRlClick'");
        target.rlContactSet = Utils.castView(view, R.id.rl_contact_set, "field 'rlContactSet'", RelativeLayout.class);
        view2131231430 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRlClick(Utils.castParam(v, "doClick", 0, "onRlClick", 0, RelativeLayout.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about_us, "field 'rlAboutUs' and method 'onRlClick'");
        target.rlAboutUs = Utils.castView(view, R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
        view2131231424 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRlClick(Utils.castParam(v, "doClick", 0, "onRlClick", 0, RelativeLayout.class));
            }
        });
        // btnClick takes no parameter, so this handler passes nothing and needs no castParam.
        view = Utils.findRequiredView(source, R.id.btn_login_out, "field 'btn_login_out' and method 'btnClick'");
        target.btn_login_out = Utils.castView(view, R.id.btn_login_out, "field 'btn_login_out'", Button.class);
        view2131230960 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnClick();
            }
        });
    }

    @Override
    public void unbind()
    {
        // A local copy keeps the activity reachable for the field clearing below after this.target
        // has been nulled.
        SettingActivity target = this.target;
        if (target == null)
        {
            // A second call lands here, because the first call nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields lets the activity drop its references to the views once the hierarchy
        // is gone.
        target.tvNameWx = null;
        target.rlBindWx = null;
        target.tvMobileSet = null;
        target.rlMobile = null;
        target.rlShopBind = null;
        target.rlCoachBind = null;
        target.rlSiteBind = null;
        target.rlAddressSet = null;
        target.rlInfoSet = null;
        target.rlContactSet = null;
        target.rlAboutUs = null;
        target.btn_login_out = null;

        // Each listener is an inner class that captures target, so detaching it is what breaks the
        // link from the view back to the activity.
        view2131231426.setOnClickListener(null);
        view2131231426 = null;
        view2131231428.setOnClickListener(null);
        view2131231428 = null;
        view2131231431.setOnClickListener(null);
        view2131231431 = null;
        view2131231422.setOnClickListener(null);
        view2131231422 = null;
        view2131231429.setOnClickListener(null);
        view2131231429 = null;
        view2131231430.setOnClickListener(null);
        view2131231430 = null;
        view2131231424.setOnClickListener(null);
        view2131231424 = null;
        view2131230960.setOnClickListener(null);
        view2131230960 = null;
    }
}
