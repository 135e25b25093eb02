/*
 * Binds MyTeamActivity's tab bar, pager and create button by id, and sends button clicks to
 * btnClick. The button is kept in view2 so unbind can detach its listener before the activity's
 * bound fields are set to null.
 */
package com.cyrolio.Mine.Activity;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;
import com.google.android.material.tabs.TabLayout;

/**
 * 我的约团
 */
public class MyTeamActivity_ViewBinding implements Unbinder {
    private MyTeamActivity target;

    public MyTeamActivity_ViewBinding(MyTeamActivity target) {
        // Uses the activity's decor view as the root for all id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public MyTeamActivity_ViewBinding(MyTeamActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        target.tabTeam = Utils.findRequiredViewAsType(source, R.id.tab_team, "field 'tabTeam'", TabLayout.class);
        target.vpTeam = Utils.findRequiredViewAsType(source, R.id.vp_team, "field 'vpTeam'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'btnClick'");
        target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
        view2 = view;
        // The debouncing listener ignores rapid repeat taps, so one tap starts ReleaseTeamActivity
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick();
            }
        });
    }

    private View view2;

    @Override
    public void unbind() {
        MyTeamActivity target = this.target;
        // Guards against unbinding twice; the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tabTeam = null;
        target.vpTeam = null;
        target.btnCode = null;

        view2.setOnClickListener(null);
        view2 = null;
    }
}
