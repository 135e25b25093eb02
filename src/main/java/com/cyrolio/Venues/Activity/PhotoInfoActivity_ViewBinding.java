/*
 * Looks up the photo info screen's views in an inflated layout, assigns them to the activity's
 * package-visible fields, and routes taps on back, edit, delete and upload to the activity's one
 * viewClick method, which tells them apart by the view passed in. The four clickable views are
 * also kept here so unbind can detach their listeners after the activity's fields are cleared.
 * Binding must happen after the layout is in place, because each lookup is required, and unbind
 * may be called only once.
 */
package com.cyrolio.Venues.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

/**
 * Binds PhotoInfoActivity's title bar, album actions and upload list.
 */
public class PhotoInfoActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag: unbind sets it to null, and a later unbind sees null and throws.
     */
    private PhotoInfoActivity target;

    /**
     * Held apart from the activity fields so unbind can still reach these views to remove their
     * listeners.
     */
    private View ibBackClick;
    private View tvEditClick;
    private View tvDeleteClick;
    private View btnUploadClick;

    /**
     * Binds against the window's decor view, so the content view must already be set.
     */
    public PhotoInfoActivity_ViewBinding(PhotoInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView call throws with its description text when the id is absent from
     * source, so a layout that drops one of these ids fails here rather than leaving a null field.
     */
    public PhotoInfoActivity_ViewBinding(final PhotoInfoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'viewClick'");
        target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        ibBackClick = view;
        // The debouncing listener drops a click that follows another too quickly, so a double tap
        // does not call viewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // Views without a click handler only need the typed lookup.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'viewClick'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        tvEditClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'viewClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.rvRecords = Utils.findRequiredViewAsType(source, R.id.rv_records, "field 'rvRecords'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'viewClick'");
        target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", Button.class);
        btnUploadClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PhotoInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the check above rejects any repeat call.
        this.target = null;

        target.ibBack = null;
        target.tvTitle = null;
        target.tvEdit = null;
        target.tvDelete = null;
        target.tvDesc = null;
        target.refresh = null;
        target.rvRecords = null;
        target.btnUpload = null;

        // The anonymous listeners capture the activity, so removing them drops the views'
        // references to it.
        ibBackClick.setOnClickListener(null);
        ibBackClick = null;
        tvEditClick.setOnClickListener(null);
        tvEditClick = null;
        tvDeleteClick.setOnClickListener(null);
        tvDeleteClick = null;
        btnUploadClick.setOnClickListener(null);
        btnUploadClick = null;
    }
}
