/*
 * Wires ApplyPricticeActivity's annotated fields to the views in its layout and routes clicks on
 * the type, position, skills, introduction and commit views to its viewClick method. The
 * constructor looks up each view by id, fails with a message naming the field if the view is
 * missing or of the wrong type, and keeps the clickable views. unbind then clears the activity's
 * fields and detaches those listeners, and it may run only once.
 */
package com.cyrolio.Mine.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

public class ApplyPricticeActivity_ViewBinding implements Unbinder {
    private ApplyPricticeActivity target;

    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    private View rlTypeClick;
    private View rlPositionClick;
    private View rlSkillsClick;
    private View rlIntroduceClick;
    private View btnCommitClick;

    /**
     * Binds against the activity's decor view, so every id is searched across the whole window.
     */
    public ApplyPricticeActivity_ViewBinding(ApplyPricticeActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public ApplyPricticeActivity_ViewBinding(final ApplyPricticeActivity target, View source) {
        this.target = target;

        // Plain fields use findRequiredViewAsType, which throws if the id is absent or the view is
        // not a TextView.
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        View view;
        // Clickable views are fetched first and cast separately, so the same instance can be
        // stored for unbinding and given a listener.
        view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'viewClick'");
        target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
        rlTypeClick = view;
        // Each listener forwards the clicked view, so viewClick tells the five sources apart by
        // id. The debouncing base class ignores further taps until the current one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });


        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_position, "field 'rlPosition' and method 'viewClick'");
        target.rlPosition = Utils.castView(view, R.id.rl_position, "field 'rlPosition'", RelativeLayout.class);
        rlPositionClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });


        target.tvSkills = Utils.findRequiredViewAsType(source, R.id.tv_skills, "field 'tvSkills'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_skills, "field 'rlSkills' and method 'viewClick'");
        target.rlSkills = Utils.castView(view, R.id.rl_skills, "field 'rlSkills'", RelativeLayout.class);
        rlSkillsClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_introduce, "field 'rlIntroduce' and method 'viewClick'");
        target.rlIntroduce = Utils.castView(view, R.id.rl_introduce, "field 'rlIntroduce'", RelativeLayout.class);
        rlIntroduceClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });


        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'viewClick'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        btnCommitClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyPricticeActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its layout views.
        target.tvType = null;
        target.rlType = null;
        target.tvPosition = null;
        target.rlPosition = null;
        target.tvSkills = null;
        target.rlSkills = null;
        target.rlIntroduce = null;
        target.tvIntroduce = null;
        target.btnCommit = null;

        // Listeners are removed before the saved views are dropped, so those views no longer call
        // back into the activity.
        rlTypeClick.setOnClickListener(null);
        rlTypeClick = null;
        rlPositionClick.setOnClickListener(null);
        rlPositionClick = null;
        rlSkillsClick.setOnClickListener(null);
        rlSkillsClick = null;
        rlIntroduceClick.setOnClickListener(null);
        rlIntroduceClick = null;
        btnCommitClick.setOnClickListener(null);
        btnCommitClick = null;
    }
}
