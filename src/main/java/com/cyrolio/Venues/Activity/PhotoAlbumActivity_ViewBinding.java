/*
 * Connects PhotoAlbumActivity's views to its fields. Clicks on the photo and video tabs, their
 * counts, and the edit, upload and back buttons go to target.viewClick. The constructor looks up
 * each view and attaches its listener. unbind later clears the target's fields and detaches each
 * listener. unbind can run only once: a second call finds target null and throws.
 */
package com.cyrolio.Venues.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.CustomView.NoScrollViewPager;
import com.cyrolio.R;

/**
 * Binds PhotoAlbumActivity's photo/video tabs, pager and edit/upload buttons.
 */
public class PhotoAlbumActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to check whether the bindings were
     * already cleared.
     */
    private PhotoAlbumActivity target;

    /**
     * Each clickable view is kept here so unbind can detach its listener even after the target's
     * own fields have been set to null.
     */
    private View tvPhotoClick;
    private View tvPhotoNumberClick;
    private View tvVideoClick;
    private View tvVideoNumberClick;
    private View tvEditClick;
    private View btnUploadClick;
    private View ibBackClick;

    /**
     * Binds against the window's decor view, so the content view must already be set.
     */
    public PhotoAlbumActivity_ViewBinding(PhotoAlbumActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PhotoAlbumActivity_ViewBinding(final PhotoAlbumActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when R.id.tv_photo is not under source, and the quoted
        // description names the field and method in its message. castView then throws if the view
        // is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto' and method 'viewClick'");
        target.tvPhoto = Utils.castView(view, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
        tvPhotoClick = view;
        // All DebouncingOnClickListener instances share one enabled flag, and a post to the main
        // thread turns it back on. A second click that arrives before that is dropped, even when
        // it lands on another of these views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each of the seven listeners calls the same target.viewClick with the clicked
                // view.
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_photo_number, "field 'tvPhotoNumber' and method 'viewClick'");
        target.tvPhotoNumber = Utils.castView(view, R.id.tv_photo_number, "field 'tvPhotoNumber'", TextView.class);
        tvPhotoNumberClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'viewClick'");
        target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
        tvVideoClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_video_number, "field 'tvVideoNumber' and method 'viewClick'");
        target.tvVideoNumber = Utils.castView(view, R.id.tv_video_number, "field 'tvVideoNumber'", TextView.class);
        tvVideoNumberClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // The pager gets no click handler. It is found and cast in one call, and no view is kept
        // for it for unbind.
        target.vpAlbum = Utils.findRequiredViewAsType(source, R.id.vp_album, "field 'vpAlbum'", NoScrollViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'viewClick'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        tvEditClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'viewClick'");
        target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", Button.class);
        btnUploadClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'viewClick'");
        target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        ibBackClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PhotoAlbumActivity target = this.target;
        // A second unbind fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the target's fields means it no longer references these views once unbound.
        target.tvPhoto = null;
        target.tvPhotoNumber = null;
        target.tvVideo = null;
        target.tvVideoNumber = null;
        target.vpAlbum = null;
        target.tvEdit = null;
        target.btnUpload = null;
        target.ibBack = null;

        // Each listener holds the final target. Removing the listeners stops the views from
        // keeping the activity reachable after unbind.
        tvPhotoClick.setOnClickListener(null);
        tvPhotoClick = null;
        tvPhotoNumberClick.setOnClickListener(null);
        tvPhotoNumberClick = null;
        tvVideoClick.setOnClickListener(null);
        tvVideoClick = null;
        tvVideoNumberClick.setOnClickListener(null);
        tvVideoNumberClick = null;
        tvEditClick.setOnClickListener(null);
        tvEditClick = null;
        btnUploadClick.setOnClickListener(null);
        btnUploadClick = null;
        ibBackClick.setOnClickListener(null);
        ibBackClick = null;
    }
}
