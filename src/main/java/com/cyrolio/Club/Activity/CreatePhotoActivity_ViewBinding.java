/*
 * Butter Knife binding for CreatePhotoActivity. It finds the back button, title, release text,
 * cover image and the name and description inputs under the given root and assigns them to the
 * activity's fields. Clicks on back, release and cover are routed to viewClick. unbind may be
 * called once; it nulls the fields and removes the three click listeners.
 */
package com.cyrolio.Club.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

/**
 * Binds CreatePhotoActivity's title bar, cover and album fields.
 */
public class CreatePhotoActivity_ViewBinding implements Unbinder {
    private CreatePhotoActivity target;

    /**
     * The clicked views are held so unbind can detach their listeners.
     */
    private View ibBackClick;
    private View tvReleaseClick;
    private View ivCoverClick;

    /**
     * Binds against the window's decor view, so the content view must already be set.
     */
    public CreatePhotoActivity_ViewBinding(CreatePhotoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreatePhotoActivity_ViewBinding(final CreatePhotoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'viewClick'");
        target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        ibBackClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Release is debounced like the other views, so a double tap cannot send two requests
        // before the first click is handled.
        view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'viewClick'");
        target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", TextView.class);
        tvReleaseClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // The cover image is both a bound field and a click target, so one lookup serves both the
        // cast and the listener.
        view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'viewClick'");
        target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        ivCoverClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // The edit fields have no click handler and are only found and cast.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    }

    @Override
    public void unbind() {
        CreatePhotoActivity target = this.target;
        // Guards against a second unbind after target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibBack = null;
        target.tvTitle = null;
        target.tvRelease = null;
        target.ivCover = null;
        target.etName = null;
        target.etDesc = null;

        // Detaching the listeners drops each anonymous listener's reference to the activity.
        ibBackClick.setOnClickListener(null);
        ibBackClick = null;
        tvReleaseClick.setOnClickListener(null);
        tvReleaseClick = null;
        ivCoverClick.setOnClickListener(null);
        ivCoverClick = null;
    }
}
