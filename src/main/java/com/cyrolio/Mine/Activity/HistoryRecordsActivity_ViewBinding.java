/*
 * Wires HistoryRecordsActivity's date label and list fields to views looked up in a root view.
 * Taps on the date label are routed to viewClick through a debouncing click listener. unbind
 * clears the fields and removes the listener, and a second call throws.
 */
package com.cyrolio.Mine.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class HistoryRecordsActivity_ViewBinding implements Unbinder {
    private HistoryRecordsActivity target;

    private View view7f090526;

    public HistoryRecordsActivity_ViewBinding(HistoryRecordsActivity target) {
        // Uses the activity window's decor view as the root, so lookups cover the whole screen.
        this(target, target.getWindow().getDecorView());
    }

    public HistoryRecordsActivity_ViewBinding(final HistoryRecordsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'viewClick'");
        target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        // Keeps the date view so unbind can detach its click listener.
        view7f090526 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick();
            }
        });
        target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HistoryRecordsActivity target = this.target;
        // A target nulled by an earlier unbind means the bindings were already cleared, so this
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.rvHistory = null;

        view7f090526.setOnClickListener(null);
        view7f090526 = null;
    }
}
