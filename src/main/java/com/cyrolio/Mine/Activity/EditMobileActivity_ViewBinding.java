/*
 * Connects EditMobileActivity's annotated fields to views found in its layout and routes taps on
 * the back, send and confirm views to viewClick; unbind reverses this. Each required lookup fails
 * at once if a view id is missing or the view has the wrong type.
 */
package com.cyrolio.Mine.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class EditMobileActivity_ViewBinding implements Unbinder {
    private EditMobileActivity target;

    private View viewIbBack;
    private View viewTvSend;
    private View viewBtnRegister;

    /**
     * Uses the window's decor view as the search root, so binding must happen after the content
     * view is set.
     */
    public EditMobileActivity_ViewBinding(EditMobileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditMobileActivity_ViewBinding(final EditMobileActivity target, View source) {
        this.target = target;

        // One reusable local holds each clickable view just long enough to store it in a field for
        // unbind and attach its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'viewClick'");
        target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        viewIbBack = view;
        // The debouncing listener ignores rapid repeat taps, so a quick double tap on send does
        // not normally fire two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'viewClick'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        viewTvSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'viewClick'");
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
        viewBtnRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditMobileActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, because target has already
        // been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibBack = null;
        target.etMobile = null;
        target.tvSend = null;
        target.etCode = null;
        target.btnRegister = null;

        // Listeners are removed from the stored views because each anonymous listener holds a
        // reference to the activity.
        viewIbBack.setOnClickListener(null);
        viewIbBack = null;
        viewTvSend.setOnClickListener(null);
        viewTvSend = null;
        viewBtnRegister.setOnClickListener(null);
        viewBtnRegister = null;
    }
}
