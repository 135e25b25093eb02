/*
 * Connects WriteInfoFragment's layout to its fields and click handler, using ButterKnife's
 * helpers. The constructor looks up each view in the source view and stores it in the target's
 * fields. It routes the position row, the skills row and the commit button to one viewClick
 * method, and keeps those three views so their listeners can be removed later. unbind clears all
 * of this and may run only once for each binding.
 */
package com.cyrolio.Mine.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;
import fj.edittextcount.lib.FJEditTextCount;

/**
 * Binds WriteInfoFragment's position/skill rows, intro box and commit button.
 */
public class WriteInfoFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A second unbind sees null and throws.
     */
    private WriteInfoFragment target;

    /**
     * Kept only so unbind can remove the listener that the constructor set on this view.
     */
    private View rlPositionClick;
    private View rlSkillsClick;
    private View btnCommitClick;

    /**
     * Each required lookup throws if the id is missing from source or the view has a different
     * type, so the layout must contain all six ids with the listed view classes.
     */
    public WriteInfoFragment_ViewBinding(final WriteInfoFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_position, "field 'rlPosition' and method 'viewClick'");
        target.rlPosition = Utils.castView(view, R.id.rl_position, "field 'rlPosition'", RelativeLayout.class);
        rlPositionClick = view;
        // ButterKnife's debouncing listener drops rapid repeated clicks, so one tap does not run
        // viewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three clickable views call the same viewClick with the clicked view, so the
                // fragment must tell them apart by view.
                target.viewClick(p0);
            }
        });
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_skills, "field 'rlSkills' and method 'viewClick'");
        target.rlSkills = Utils.castView(view, R.id.rl_skills, "field 'rlSkills'", RelativeLayout.class);
        rlSkillsClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.tvSkills = Utils.findRequiredViewAsType(source, R.id.tv_skills, "field 'tvSkills'", TextView.class);
        target.etRelease = Utils.findRequiredViewAsType(source, R.id.et_release, "field 'etRelease'", FJEditTextCount.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'viewClick'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        btnCommitClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WriteInfoFragment target = this.target;
        // Guards against a second unbind. The message reports bindings that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's view fields stops the fragment from holding views after they are
        // gone. Code that uses these fields after unbind will hit null.
        target.rlPosition = null;
        target.tvPosition = null;
        target.rlSkills = null;
        target.tvSkills = null;
        target.etRelease = null;
        target.btnCommit = null;

        // Removing the listeners drops the inner listeners' hold on the target fragment.
        rlPositionClick.setOnClickListener(null);
        rlPositionClick = null;
        rlSkillsClick.setOnClickListener(null);
        rlSkillsClick = null;
        btnCommitClick.setOnClickListener(null);
        btnCommitClick = null;
    }
}
