/*
 * Binds EntranceActivity's logo, countdown label, code image and history link from its layout, and
 * sends taps on the history link to viewClick. unbind clears those fields and removes the link's
 * listener.
 */
package com.cyrolio.Mine.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.R;

public class EntranceActivity_ViewBinding implements Unbinder {
    private EntranceActivity target;

    private View viewHistoryRecords;

    /**
     * Searches from the window's decor view, so the layout must already be set.
     */
    public EntranceActivity_ViewBinding(EntranceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EntranceActivity_ViewBinding(final EntranceActivity target, View source) {
        this.target = target;

        View view;
        target.civLogo = Utils.findRequiredViewAsType(source, R.id.civ_logo, "field 'civLogo'", CircleTextImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
        // The history link is the only clickable view, so it is the one view kept in a field for
        // unbind.
        view = Utils.findRequiredView(source, R.id.history_records, "field 'historyRecords' and method 'viewClick'");
        target.historyRecords = Utils.castView(view, R.id.history_records, "field 'historyRecords'", TextView.class);
        viewHistoryRecords = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick();
            }
        });
    }

    @Override
    public void unbind() {
        EntranceActivity target = this.target;
        // Calling unbind twice throws because the target reference is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civLogo = null;
        target.tvTime = null;
        target.ivCode = null;
        target.historyRecords = null;

        viewHistoryRecords.setOnClickListener(null);
        viewHistoryRecords = null;
    }
}
