/*
 * Connects TeamDetailActivity's title bar, three RecyclerViews, remark text and menu entries to
 * its fields, found by id in a given view tree. The constructor writes each view into the
 * activity's non-private fields and keeps a second reference to every clickable view. unbind()
 * later uses those kept references to detach the listeners, and it clears the activity's fields. A
 * binding can be unbound only once, because unbind() nulls target and a second call then throws.
 */
package com.cyrolio.Team.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

/**
 * Binds TeamDetailActivity's lists and menu entries; every listed click goes to viewClick.
 */
public class TeamDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind(); null here marks the binding as already
     * cleared.
     */
    private TeamDetailActivity target;

    /**
     * Each of these clickable views is set once in the constructor and kept only so unbind() can
     * remove its listener; none is read anywhere else.
     */
    private View ibBackClick;
    private View tvMoreClick;
    private View photoMoreClick;
    private View memberMoreClick;
    private View teamMoreClick;
    private View tvPhotoClick;
    private View tvSettingClick;
    private View tvShareClick;
    private View tvExitClick;
    private View btnApplyClick;
    /**
     * Named after the activity field tv_account as it stands.
     */
    private View tv_accountClick;

    /**
     * Binds against the window's decor view, so the content view must already be set.
     */
    public TeamDetailActivity_ViewBinding(TeamDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source must contain every listed id, since each lookup below is required and a missing one
     * aborts the whole binding.
     */
    public TeamDetailActivity_ViewBinding(final TeamDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent, and the description
        // string is used only in that message; castView throws if the view is not the expected
        // type.
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'viewClick'");
        target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        ibBackClick = view;
        // A debouncing listener lets one click through and ignores rapid repeats, so one tap
        // cannot run viewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, so viewClick tells the entries apart by its id.
                target.viewClick(p0);
            }
        });
        // The title is bound without a listener; only the ids that name viewClick get one.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'viewClick'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        tvMoreClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // The member, team and photo lists get no listener here, so any item clicks must be set up
        // by the activity on its adapters.
        target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
        target.rvTeam = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'rvTeam'", RecyclerView.class);
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.photo_more, "field 'photoMore' and method 'viewClick'");
        target.photoMore = Utils.castView(view, R.id.photo_more, "field 'photoMore'", TextView.class);
        photoMoreClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // Plain text field with no click handling.
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        view = Utils.findRequiredView(source, R.id.member_more, "field 'memberMore' and method 'viewClick'");
        target.memberMore = Utils.castView(view, R.id.member_more, "field 'memberMore'", TextView.class);
        memberMoreClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.team_more, "field 'teamMore' and method 'viewClick'");
        target.teamMore = Utils.castView(view, R.id.team_more, "field 'teamMore'", TextView.class);
        teamMoreClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto' and method 'viewClick'");
        target.tvPhoto = Utils.castView(view, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
        tvPhotoClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'viewClick'");
        target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
        tvSettingClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'viewClick'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        tvShareClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'viewClick'");
        target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
        tvExitClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // btnApply is cast to Button, unlike the TextView entries, so the layout must use a
        // Button, or a subclass, for this id.
        view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'viewClick'");
        target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
        btnApplyClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // Last of the eleven clickable bindings; its kept view is cleared last in unbind().
        view = Utils.findRequiredView(source, R.id.tv_account, "field 'tv_account' and method 'viewClick'");
        target.tv_account = Utils.castView(view, R.id.tv_account, "field 'tv_account'", TextView.class);
        tv_accountClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied and the field nulled before anything else, so a second unbind() fails
        // at the check instead of clearing fields twice.
        TeamDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The sixteen view fields are cleared so the activity no longer holds these views after
        // unbind.
        target.ibBack = null;
        target.tvTitle = null;
        target.tvMore = null;
        target.rvMember = null;
        target.rvTeam = null;
        target.rvPhoto = null;
        target.photoMore = null;
        target.tvRemark = null;
        target.memberMore = null;
        target.teamMore = null;
        target.tvPhoto = null;
        target.tvSetting = null;
        target.tvShare = null;
        target.tvExit = null;
        target.btnApply = null;
        target.tv_account = null;

        // Each kept view loses its listener, which drops the listener's reference to target. Every
        // kept field was assigned in the constructor, so none is null on the first unbind.
        ibBackClick.setOnClickListener(null);
        ibBackClick = null;
        tvMoreClick.setOnClickListener(null);
        tvMoreClick = null;
        photoMoreClick.setOnClickListener(null);
        photoMoreClick = null;
        memberMoreClick.setOnClickListener(null);
        memberMoreClick = null;
        teamMoreClick.setOnClickListener(null);
        teamMoreClick = null;
        tvPhotoClick.setOnClickListener(null);
        tvPhotoClick = null;
        tvSettingClick.setOnClickListener(null);
        tvSettingClick = null;
        tvShareClick.setOnClickListener(null);
        tvShareClick = null;
        tvExitClick.setOnClickListener(null);
        tvExitClick = null;
        btnApplyClick.setOnClickListener(null);
        btnApplyClick = null;
        tv_accountClick.setOnClickListener(null);
        tv_accountClick = null;
    }
}
