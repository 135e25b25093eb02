/*
 * Binds MySkillsActivity's RecyclerView and commit button by id and routes commit clicks to
 * btnClick. It keeps the button in view2, so that unbind can remove the listener and clear the
 * activity's fields.
 */
package com.cyrolio.Mine.Activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.R;

/**
 * 我的技能
 */
public class MySkillsActivity_ViewBinding implements Unbinder {
    private MySkillsActivity target;

    public MySkillsActivity_ViewBinding(MySkillsActivity target) {
        // With no source view given, the lookups search the activity's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MySkillsActivity_ViewBinding(MySkillsActivity target, View source) {
        this.target = target;

        target.rvFragment = Utils.findRequiredViewAsType(source, R.id.rv_fragment, "field 'rvFragment'", RecyclerView.class);
        View view;
        // findRequiredView throws if the layout has no view with this id, naming the field and
        // method in the message.
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'btnClick'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        view2 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive too quickly after one just
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick();
            }
        });
    }

    private View view2;

    @Override
    public void unbind() {
        MySkillsActivity target = this.target;
        // A second unbind call fails here, because target was cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvFragment = null;
        target.btnCommit = null;

        view2.setOnClickListener(null);
        view2 = null;
    }
}
