/*
 * Connects OrderInfoActivity's annotated fields to the views in its layout and forwards clicks on
 * the back button and the contact text to ibClick and contact. The constructor must run after the
 * content view is set, because each lookup fails if its view is absent. unbind undoes the binding
 * and may run only once.
 */
package com.cyrolio.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class OrderInfoActivity_ViewBinding implements Unbinder {
    private OrderInfoActivity target;

    /**
     * Kept so that unbind can detach the click listeners.
     */
    private View ibBackClickView;
    private View tvContactClickView;

    /**
     * Searches the window's decor view for the ids.
     */
    public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'ibClick'");
        target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        ibBackClickView = view;
        // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap calls ibClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ibClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'contact'");
        target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
        tvContactClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.contact();
            }
        });
        // The remaining views are bound without listeners. The activity attaches its own in
        // initData and getOrderInfo.
        target.tvStatusOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_status_order_info, "field 'tvStatusOrderInfo'", TextView.class);
        target.rvInfoOrder = Utils.findRequiredViewAsType(source, R.id.rv_info_order, "field 'rvInfoOrder'", RecyclerView.class);
        target.tvAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_address_info, "field 'tvAddressInfo'", TextView.class);
        target.tvPstypeInfo = Utils.findRequiredViewAsType(source, R.id.tv_pstype_info, "field 'tvPstypeInfo'", TextView.class);
        target.tvNumberInfo = Utils.findRequiredViewAsType(source, R.id.tv_number_info, "field 'tvNumberInfo'", TextView.class);
        target.btnCopy = Utils.findRequiredViewAsType(source, R.id.btn_copy, "field 'btnCopy'", Button.class);
        target.tvDateInfo = Utils.findRequiredViewAsType(source, R.id.tv_date_info, "field 'tvDateInfo'", TextView.class);
        target.tvPayInfo = Utils.findRequiredViewAsType(source, R.id.tv_pay_info, "field 'tvPayInfo'", TextView.class);
        target.btn_order = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'btn_order'", Button.class);
    }

    @Override
    public void unbind() {
        OrderInfoActivity target = this.target;
        // A second unbind throws here rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibBack = null;
        target.tvContact = null;
        target.tvStatusOrderInfo = null;
        target.rvInfoOrder = null;
        target.tvAddressInfo = null;
        target.tvPstypeInfo = null;
        target.tvNumberInfo = null;
        target.btnCopy = null;
        target.tvDateInfo = null;
        target.tvPayInfo = null;
        target.btn_order = null;

        // The listeners are removed so the views no longer reach the activity after unbinding.
        ibBackClickView.setOnClickListener(null);
        ibBackClickView = null;
        tvContactClickView.setOnClickListener(null);
        tvContactClickView = null;
    }
}
