/*
 * Connects MineFragment to its layout. The constructor looks up each view in the source view and
 * stores it in the fragment's field. Every clickable view is also kept in a field of this class
 * and gets a debouncing listener that calls the fragment's viewClick with the tapped view. unbind
 * undoes this: it drops the target, nulls every fragment field and removes every listener. It may
 * be called only once per binding.
 */
package com.cyrolio.Mine.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.R;

/**
 * Binds MineFragment's profile header and menu rows; every listed click goes to viewClick.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which is also how a second unbind is detected.
     */
    private MineFragment target;

    /**
     * Click views are kept here so unbind can remove their listeners; for my_club and my_team
     * these fields are the only reference.
     */
    private View ivPricticeClick;
    private View clMemberClick;
    private View tvPersonalClick;
    private View tvOrderClick;
    private View tvFeedbackClick;
    private View tvSettingClick;
    private View ivImageClick;
    private View clubApplyClick;
    private View tvAttentionClick;
    private View tvFansClick;
    private View tvPracticeClick;
    private View tvContactClick;
    private View tvLikeClick;
    private View tvCertificationClick;
    private View myClubClick;
    private View myTeamClick;

    /**
     * source is the view tree searched for each id; every lookup is required and fails, using the
     * description string in its message, when the id is absent.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // Views without a click handler are found and cast in a single call.
        target.clMine = Utils.findRequiredViewAsType(source, R.id.cl_mine, "field 'clMine'", ConstraintLayout.class);
        // The @OnClick list gives this view as the raw id 2131296732; it is bound by name here.
        view = Utils.findRequiredView(source, R.id.iv_prictice, "field 'ivPrictice' and method 'viewClick'");
        // The same view is cast to the field's type; a view of another type fails with a message
        // naming the field.
        target.ivPrictice = Utils.castView(view, R.id.iv_prictice, "field 'ivPrictice'", ImageView.class);
        ivPricticeClick = view;
        // ButterKnife's debouncing listener drops taps that come before the previous click has
        // been handled, so a quick double tap calls viewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this class forwards to the same viewClick with the tapped
                // view, so that method must tell the rows apart from the view it receives.
                target.viewClick(p0);
            }
        });
        target.civLogo = Utils.findRequiredViewAsType(source, R.id.civ_logo, "field 'civLogo'", CircleTextImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        // The refresh layout is only bound here; no listener is attached to it.
        target.srlFragment = Utils.findRequiredViewAsType(source, R.id.srl_fragment, "field 'srlFragment'", SwipeRefreshLayout.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        // The member card area is a ConstraintLayout rather than a TextView, and its click goes to
        // the same handler.
        view = Utils.findRequiredView(source, R.id.cl_member, "field 'clMember' and method 'viewClick'");
        target.clMember = Utils.castView(view, R.id.cl_member, "field 'clMember'", ConstraintLayout.class);
        clMemberClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_personal, "field 'tvPersonal' and method 'viewClick'");
        target.tvPersonal = Utils.castView(view, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
        tvPersonalClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'viewClick'");
        target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
        tvOrderClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'viewClick'");
        target.tvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
        tvFeedbackClick = view;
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
        view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'viewClick'");
        target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
        ivImageClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // The top text is bound as a field only and gets no click listener.
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
        view = Utils.findRequiredView(source, R.id.club_apply, "field 'clubApply' and method 'viewClick'");
        target.clubApply = Utils.castView(view, R.id.club_apply, "field 'clubApply'", TextView.class);
        clubApplyClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'viewClick'");
        target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        tvAttentionClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'viewClick'");
        target.tvFans = Utils.castView(view, R.id.tv_fans, "field 'tvFans'", TextView.class);
        tvFansClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_practice, "field 'tvPractice' and method 'viewClick'");
        target.tvPractice = Utils.castView(view, R.id.tv_practice, "field 'tvPractice'", TextView.class);
        tvPracticeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'viewClick'");
        target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
        tvContactClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'viewClick'");
        target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
        tvLikeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // The member text is bound for display only; taps are handled by the surrounding cl_member
        // area.
        target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_certification, "field 'tvCertification' and method 'viewClick'");
        target.tvCertification = Utils.castView(view, R.id.tv_certification, "field 'tvCertification'", TextView.class);
        tvCertificationClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // Bound for the click only; the fragment has no field for this view, so it lives in
        // myClubClick alone.
        view = Utils.findRequiredView(source, R.id.my_club, "method 'viewClick'");
        myClubClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // Bound for the click only, like my_club; its listener is removed through myTeamClick in
        // unbind.
        view = Utils.findRequiredView(source, R.id.my_team, "method 'viewClick'");
        myTeamClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    /**
     * Clears everything set up in the constructor, so the fragment holds no views or listeners
     * after its view is gone.
     */
    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A second call finds target already null and throws instead of failing on the nulled
        // fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding no longer holds the fragment even if a later step fails.
        this.target = null;

        // Every field assigned in the constructor is reset, including the views that only display
        // data.
        target.clMine = null;
        target.ivPrictice = null;
        target.civLogo = null;
        target.tvName = null;
        target.tvType = null;
        target.tvMsg = null;
        target.srlFragment = null;
        target.tvInfo = null;
        target.clMember = null;
        target.tvPersonal = null;
        target.tvOrder = null;
        target.tvFeedback = null;
        target.tvSetting = null;
        target.ivImage = null;
        target.tvTop = null;
        target.clubApply = null;
        target.tvAttention = null;
        target.tvFans = null;
        target.tvPractice = null;
        target.tvContact = null;
        target.tvLike = null;
        target.tvMember = null;
        target.tvCertification = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // call back into the fragment.
        ivPricticeClick.setOnClickListener(null);
        ivPricticeClick = null;
        clMemberClick.setOnClickListener(null);
        clMemberClick = null;
        tvPersonalClick.setOnClickListener(null);
        tvPersonalClick = null;
        tvOrderClick.setOnClickListener(null);
        tvOrderClick = null;
        tvFeedbackClick.setOnClickListener(null);
        tvFeedbackClick = null;
        tvSettingClick.setOnClickListener(null);
        tvSettingClick = null;
        ivImageClick.setOnClickListener(null);
        ivImageClick = null;
        clubApplyClick.setOnClickListener(null);
        clubApplyClick = null;
        tvAttentionClick.setOnClickListener(null);
        tvAttentionClick = null;
        tvFansClick.setOnClickListener(null);
        tvFansClick = null;
        tvPracticeClick.setOnClickListener(null);
        tvPracticeClick = null;
        tvContactClick.setOnClickListener(null);
        tvContactClick = null;
        tvLikeClick.setOnClickListener(null);
        tvLikeClick = null;
        tvCertificationClick.setOnClickListener(null);
        tvCertificationClick = null;
        // The two views that have no fragment field are released only through this class.
        myClubClick.setOnClickListener(null);
        myClubClick = null;
        myTeamClick.setOnClickListener(null);
        myTeamClick = null;
    }
}
