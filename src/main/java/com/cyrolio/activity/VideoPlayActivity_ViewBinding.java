/*
 * Connects a VideoPlayActivity to its layout. The constructor finds each view by id, casts it to
 * the field's type and stores it in the activity. It also attaches click listeners that forward to
 * the activity's back or viewClick methods. Views that get listeners are also kept here, so that
 * unbind can detach them later. unbind may run only once; after it, the activity's view fields are
 * null.
 */
package com.cyrolio.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
    private VideoPlayActivity target;

    /**
     * These views are held only so that unbind can remove their listeners; the other bound views
     * need nothing beyond clearing the activity field.
     */
    private View ibBackView;
    private View ibMoreView;
    private View civVideoView;
    private View ibHeartVideoView;
    private View ibMsgVideoView;
    private View clBottomView;

    public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
        // Searches from the window's decor view, so every id below must already exist in the
        // activity's view tree, or the lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
        this.target = target;

        // This is a required lookup: if no view with this id exists under source, ButterKnife
        // throws an IllegalStateException whose message names the quoted field.
        target.rvPage2 = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvPage2'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'back'");
        target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        ibBackView = view;
        // The debouncing listener suppresses clicks that come in quick succession, so a fast
        // double tap normally calls back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });

        view = Utils.findRequiredView(source, R.id.ib_more, "field 'ib_more' and method 'viewClick'");
        target.ib_more = Utils.castView(view, R.id.ib_more, "field 'ib_more'", ImageButton.class);
        ibMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on because ib_more, civVideo, ibHeartVideo,
                // ibMsgVideo and clBottom all share this one handler, and viewClick must tell them
                // apart.
                target.viewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.civ_video, "field 'civVideo' and method 'viewClick'");
        target.civVideo = Utils.castView(view, R.id.civ_video, "field 'civVideo'", CircleTextImageView.class);
        civVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });

        target.tvNameVideo = Utils.findRequiredViewAsType(source, R.id.tv_name_video, "field 'tvNameVideo'", TextView.class);
        target.tvInfoVideo = Utils.findRequiredViewAsType(source, R.id.tv_info_video, "field 'tvInfoVideo'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ib_heart_video, "field 'ibHeartVideo' and method 'viewClick'");
        // Cast to TextView despite the ib prefix, so the layout must hold a TextView or a subclass
        // under this id, or castView throws.
        target.ibHeartVideo = Utils.castView(view, R.id.ib_heart_video, "field 'ibHeartVideo'", TextView.class);
        ibHeartVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ib_msg_video, "field 'ibMsgVideo' and method 'viewClick'");
        target.ibMsgVideo = Utils.castView(view, R.id.ib_msg_video, "field 'ibMsgVideo'", TextView.class);
        ibMsgVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.cl_bottom, "field 'clBottom' and method 'viewClick'");
        target.clBottom = Utils.castView(view, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
        clBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared first, so a second unbind finds
        // null and throws instead of clearing twice.
        VideoPlayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvPage2 = null;
        target.ibBack = null;
        target.ib_more = null;
        target.civVideo = null;
        target.tvNameVideo = null;
        target.tvInfoVideo = null;
        target.ibHeartVideo = null;
        target.ibMsgVideo = null;
        target.clBottom = null;

        // Removing each listener drops the anonymous listener's captured reference to the
        // activity.
        ibBackView.setOnClickListener(null);
        ibBackView = null;
        ibMoreView.setOnClickListener(null);
        ibMoreView = null;
        civVideoView.setOnClickListener(null);
        civVideoView = null;
        ibHeartVideoView.setOnClickListener(null);
        ibHeartVideoView = null;
        ibMsgVideoView.setOnClickListener(null);
        ibMsgVideoView = null;
        clBottomView.setOnClickListener(null);
        clBottomView = null;
    }
}
