/*
 * Binds OrderActivity's tab layout, pager, back button and filter label by id. Clicks on both the
 * back button and the filter label go to the same viewClick method, which receives the clicked
 * view. The two clickable views are kept in view2 and view3 so unbind can remove their listeners
 * and null every bound field.
 */
package com.cyrolio.Mine.Activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * 我的订单
 */
public class OrderActivity_ViewBinding implements Unbinder {
    private OrderActivity target;

    public OrderActivity_ViewBinding(OrderActivity target) {
        // Without an explicit source view, lookups search the activity's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public OrderActivity_ViewBinding(OrderActivity target, View source) {
        this.target = target;

        target.tabOrder = Utils.findRequiredViewAsType(source, R.id.tab_order, "field 'tabOrder'", SlidingTabLayout.class);
        target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
        View view;
        // Throws if the layout has no view with this id; the message names both the field and the
        // click method.
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'viewClick'");
        target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on, so viewClick can branch on its id.
                target.viewClick(p0);
            }
        });
        // The same local is reused; view3 keeps this second view for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'viewClick'");
        target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    private View view2;
    private View view3;

    @Override
    public void unbind() {
        OrderActivity target = this.target;
        // Calling unbind twice throws, because target is null after the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tabOrder = null;
        target.vpOrder = null;
        target.ibBack = null;
        target.tvSelect = null;

        // Each listener is removed from its view before the reference is dropped.
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
    }
}
