/*
 * ButterKnife binding for ClubInfoActivity. The constructor looks up each view by id under source,
 * casts it and stores it in the activity's field. For each clickable view it also keeps the view
 * in its own field and installs a DebouncingOnClickListener that calls target.viewClick. unbind
 * reverses this by nulling the activity's fields and removing the listeners, after which the
 * binding cannot be used again. A lookup fails with an exception naming the field when an id is
 * missing or the view has the wrong type.
 */
package com.cyrolio.Club.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binds ClubInfoActivity's header, drawer entries and lists; every listed click goes to viewClick.
 */
public class ClubInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so a second unbind sees null and throws.
     */
    private ClubInfoActivity target;

    /**
     * The clickable views are kept apart from target's fields so unbind can still remove their
     * listeners after it has nulled those fields.
     */
    private View ibBackClick;
    private View tvShareClick;
    private View tvMoreClick;
    private View tvVenuesClick;
    private View tvNotifacationClick;
    private View tvMemberClick;
    private View tvAmountClick;
    private View tvRecordsClick;
    private View tvSettingClick;
    private View tvActiveClick;
    private View tvGifClick;
    private View tvExitClick;
    private View activeMoreClick;
    private View memberMoreClick;
    private View teamMoreClick;
    private View photoMoreClick;
    private View btnApplyClick;
    private View btnMemberInClick;
    private View btnServiceClick;
    private View tvPhotoClick;

    /**
     * Binds against the window's decor view, so the content view must already be set.
     */
    public ClubInfoActivity_ViewBinding(ClubInfoActivity target) {
        // The decor view is the search root for the whole window, so ids in both the toolbar area
        // and the content resolve from it.
        this(target, target.getWindow().getDecorView());
    }

    public ClubInfoActivity_ViewBinding(final ClubInfoActivity target, View source) {
        this.target = target;

        // Holds each clickable view between its lookup, its cast into the target field and its
        // listener setup.
        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field if app_bar is
        // absent or is not an AppBarLayout.
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        // The description names both the field and the method, so a failed lookup says which
        // binding broke.
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'viewClick'");
        target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        ibBackClick = view;
        // A debounced listener ignores further clicks, on this or any other debounced view, until
        // it re-enables itself on the main thread, so a quick double tap reaches viewClick only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // viewClick receives the tapped view itself, so one handler serves every clickable
                // view listed here.
                target.viewClick(p0);
            }
        });
        // Each lookup is independent of the others, so adding or removing one field-and-listener
        // block affects no other binding, as long as unbind is changed to match.
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'viewClick'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        tvShareClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // A plain field: it is bound for the activity's own use, with no listener and no entry
        // among the click views.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'viewClick'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        tvMoreClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // toolbar, ivBg and tvTitle are also plain fields; a missing id throws here just as it
        // does for the clickable views.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_venues, "field 'tvVenues' and method 'viewClick'");
        target.tvVenues = Utils.castView(view, R.id.tv_venues, "field 'tvVenues'", TextView.class);
        tvVenuesClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_notifacation, "field 'tvNotifacation' and method 'viewClick'");
        target.tvNotifacation = Utils.castView(view, R.id.tv_notifacation, "field 'tvNotifacation'", TextView.class);
        tvNotifacationClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // tvMember through tvExit repeat the pattern with TextView casts; each keeps its own click
        // field because unbind must clear the exact view its listener was set on.
        view = Utils.findRequiredView(source, R.id.tv_member, "field 'tvMember' and method 'viewClick'");
        target.tvMember = Utils.castView(view, R.id.tv_member, "field 'tvMember'", TextView.class);
        tvMemberClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_amount, "field 'tvAmount' and method 'viewClick'");
        target.tvAmount = Utils.castView(view, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        tvAmountClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_records, "field 'tvRecords' and method 'viewClick'");
        target.tvRecords = Utils.castView(view, R.id.tv_records, "field 'tvRecords'", TextView.class);
        tvRecordsClick = view;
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
        view = Utils.findRequiredView(source, R.id.tv_active, "field 'tvActive' and method 'viewClick'");
        target.tvActive = Utils.castView(view, R.id.tv_active, "field 'tvActive'", TextView.class);
        tvActiveClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gif, "field 'tvGif' and method 'viewClick'");
        target.tvGif = Utils.castView(view, R.id.tv_gif, "field 'tvGif'", TextView.class);
        tvGifClick = view;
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
        // civ_logos must be a CircleTextImageView or a subclass; any other view type under that id
        // fails the cast.
        target.civLogos = Utils.findRequiredViewAsType(source, R.id.civ_logos, "field 'civLogos'", CircleTextImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        // Each of the four lists (rvActive, rvMember, rvTeam, rvPhoto) is bound next to its "more"
        // link, and only the links get listeners.
        target.rvActive = Utils.findRequiredViewAsType(source, R.id.rv_active, "field 'rvActive'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.active_more, "field 'activeMore' and method 'viewClick'");
        target.activeMore = Utils.castView(view, R.id.active_more, "field 'activeMore'", TextView.class);
        activeMoreClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.member_more, "field 'memberMore' and method 'viewClick'");
        target.memberMore = Utils.castView(view, R.id.member_more, "field 'memberMore'", TextView.class);
        memberMoreClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.rvTeam = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'rvTeam'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.team_more, "field 'teamMore' and method 'viewClick'");
        target.teamMore = Utils.castView(view, R.id.team_more, "field 'teamMore'", TextView.class);
        teamMoreClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // rvPhoto is bound without a listener like the other lists, and any taps on its rows are
        // left to whatever adapter the activity attaches.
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
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        // The three buttons are cast to Button, so btn_apply, btn_member_in and btn_service must
        // be Button views or subclasses in the layout.
        view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'viewClick'");
        target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
        btnApplyClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_member_in, "field 'btnMemberIn' and method 'viewClick'");
        target.btnMemberIn = Utils.castView(view, R.id.btn_member_in, "field 'btnMemberIn'", Button.class);
        btnMemberInClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_service, "field 'btnService' and method 'viewClick'");
        target.btnService = Utils.castView(view, R.id.btn_service, "field 'btnService'", Button.class);
        btnServiceClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // tvPhoto is the last clickable view. Adding another needs a click field, a block like
        // this one and a matching pair of lines in unbind.
        view = Utils.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto' and method 'viewClick'");
        target.tvPhoto = Utils.castView(view, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
        tvPhotoClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // toolbarLayout is bound last. If any earlier lookup throws, it and every later field stay
        // unset, while the listeners already installed stay in place.
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    }

    @Override
    public void unbind() {
        // Copying and clearing target first makes a second call fail at once instead of nulling
        // the fields twice.
        ClubInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to the views; after unbind the
        // activity must not touch any of them.
        target.appBar = null;
        target.ibBack = null;
        target.tvShare = null;
        target.rlTitle = null;
        target.tvMore = null;
        target.toolbar = null;
        target.ivBg = null;
        target.tvTitle = null;
        target.tvVenues = null;
        target.tvNotifacation = null;
        target.tvMember = null;
        target.tvAmount = null;
        target.tvRecords = null;
        target.tvSetting = null;
        target.tvActive = null;
        target.tvGif = null;
        target.tvExit = null;
        target.civLogos = null;
        target.tvName = null;
        target.tvSign = null;
        target.rvActive = null;
        target.activeMore = null;
        target.rvMember = null;
        target.memberMore = null;
        target.rvTeam = null;
        target.teamMore = null;
        target.rvPhoto = null;
        target.photoMore = null;
        target.tvRemark = null;
        target.btnApply = null;
        target.btnMemberIn = null;
        target.btnService = null;
        target.tvPhoto = null;
        target.toolbarLayout = null;

        // The listeners are removed too, since each one holds target and would keep the activity
        // reachable through any view that outlives it.
        ibBackClick.setOnClickListener(null);
        ibBackClick = null;
        tvShareClick.setOnClickListener(null);
        tvShareClick = null;
        tvMoreClick.setOnClickListener(null);
        tvMoreClick = null;
        tvVenuesClick.setOnClickListener(null);
        tvVenuesClick = null;
        tvNotifacationClick.setOnClickListener(null);
        tvNotifacationClick = null;
        tvMemberClick.setOnClickListener(null);
        tvMemberClick = null;
        tvAmountClick.setOnClickListener(null);
        tvAmountClick = null;
        tvRecordsClick.setOnClickListener(null);
        tvRecordsClick = null;
        tvSettingClick.setOnClickListener(null);
        tvSettingClick = null;
        tvActiveClick.setOnClickListener(null);
        tvActiveClick = null;
        tvGifClick.setOnClickListener(null);
        tvGifClick = null;
        tvExitClick.setOnClickListener(null);
        tvExitClick = null;
        activeMoreClick.setOnClickListener(null);
        activeMoreClick = null;
        memberMoreClick.setOnClickListener(null);
        memberMoreClick = null;
        teamMoreClick.setOnClickListener(null);
        teamMoreClick = null;
        photoMoreClick.setOnClickListener(null);
        photoMoreClick = null;
        btnApplyClick.setOnClickListener(null);
        btnApplyClick = null;
        btnMemberInClick.setOnClickListener(null);
        btnMemberInClick = null;
        btnServiceClick.setOnClickListener(null);
        btnServiceClick = null;
        tvPhotoClick.setOnClickListener(null);
        // Every click view set in the constructor is cleared here; if a pair were left out, that
        // view's listener would still call viewClick on the unbound activity.
        tvPhotoClick = null;
    }
}
