/*
 * Looks up each of BalanceInfoActivity's seven annotated TextViews by id and assigns it to its
 * field, and unbind clears them again. No click listeners are involved.
 */
package com.cyrolio.Mine.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class BalanceInfoActivity_ViewBinding implements Unbinder {
    private BalanceInfoActivity target;

    /**
     * Searches the activity's whole window through its decor view.
     */
    public BalanceInfoActivity_ViewBinding(BalanceInfoActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public BalanceInfoActivity_ViewBinding(BalanceInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws with the field name in the message if the id is missing or the view
        // is not a TextView, so a layout mismatch fails at bind time.
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvNumberOrder = Utils.findRequiredViewAsType(source, R.id.tv_number_order, "field 'tvNumberOrder'", TextView.class);
    }

    @Override
    public void unbind() {
        BalanceInfoActivity target = this.target;
        // Only one unbind is allowed, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its layout views after unbinding.
        target.tvRemark = null;
        target.tvPrice = null;
        target.tvType = null;
        target.tvPay = null;
        target.tvDate = null;
        target.tvNumber = null;
        target.tvNumberOrder = null;
    }
}
