/*
 * Connects PersonalPracticeActivity's fields to views in its layout and routes clicks on five of
 * those views to its viewClick. The constructor looks up each id under the source view and assigns
 * the field, failing at once if an id is missing or has the wrong type. unbind undoes this by
 * clearing the fields and listeners. The clicked views are kept in their own fields so that unbind
 * can remove their listeners after the target's fields are cleared.
 */
package com.cyrolio.Practice.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.CustomView.CustomScrollView;
import com.cyrolio.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds PersonalPracticeActivity's header, tabs and scroll container.
 */
public class PersonalPracticeActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as released and makes a second unbind
     * throw.
     */
    private PersonalPracticeActivity target;

    /**
     * The five views that got click listeners, held so unbind can detach them even after the
     * target fields are nulled.
     */
    private View ibBackClick;
    private View ibMoreClick;
    private View civFindClick;
    private View tvAttentionClick;
    private View btnAppointmentClick;

    /**
     * Binds against the window's decor view, so the content view must already be set.
     */
    public PersonalPracticeActivity_ViewBinding(PersonalPracticeActivity target) {
        // Delegates to the two-argument constructor, using the decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException naming the field when the id is absent or the view
     * has another type, so a layout change shows up here and not later as a null field.
     */
    public PersonalPracticeActivity_ViewBinding(final PersonalPracticeActivity target, View source) {
        this.target = target;

        View view;
        // Finds the view once and reuses it for both the field and the listener, since the same id
        // serves both.
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'viewClick'");
        target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        ibBackClick = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled its
        // posted re-enable, so rapid repeat taps are collapsed; all five listeners pass the
        // clicked view, so viewClick tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // Views without a listener are found and cast in one step.
        target.tvNameUser = Utils.findRequiredViewAsType(source, R.id.tv_name_user, "field 'tvNameUser'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ib_more, "field 'ibMore' and method 'viewClick'");
        target.ibMore = Utils.castView(view, R.id.ib_more, "field 'ibMore'", ImageButton.class);
        ibMoreClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.civ_find, "field 'civFind' and method 'viewClick'");
        target.civFind = Utils.castView(view, R.id.civ_find, "field 'civFind'", CircleTextImageView.class);
        civFindClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.tvSkills = Utils.findRequiredViewAsType(source, R.id.tv_skills, "field 'tvSkills'", TextView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'viewClick'");
        target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        tvAttentionClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.ivAppointment = Utils.findRequiredViewAsType(source, R.id.iv_appointment, "field 'ivAppointment'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_appointment, "field 'btnAppointment' and method 'viewClick'");
        target.btnAppointment = Utils.castView(view, R.id.btn_appointment, "field 'btnAppointment'", Button.class);
        btnAppointmentClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.tablayoutHolder = Utils.findRequiredViewAsType(source, R.id.tablayout_holder, "field 'tablayoutHolder'", TabLayout.class);
        target.tablayoutReal = Utils.findRequiredViewAsType(source, R.id.tablayout_real, "field 'tablayoutReal'", TabLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local first, so the field can be nulled before the views are
        // cleared.
        PersonalPracticeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the activity drop its view references, so code that touches
        // them after unbind sees null.
        target.ibBack = null;
        target.tvNameUser = null;
        target.ibMore = null;
        target.top = null;
        target.civFind = null;
        target.tvName = null;
        target.tvPosition = null;
        target.tvSkills = null;
        target.tvId = null;
        target.tvAttention = null;
        target.ivAppointment = null;
        target.tvContent = null;
        target.btnAppointment = null;
        target.tablayoutHolder = null;
        target.tablayoutReal = null;
        target.container = null;
        target.scrollView = null;

        // Each stored view loses its listener, which held the target, and then the reference
        // itself is dropped.
        ibBackClick.setOnClickListener(null);
        ibBackClick = null;
        ibMoreClick.setOnClickListener(null);
        ibMoreClick = null;
        civFindClick.setOnClickListener(null);
        civFindClick = null;
        tvAttentionClick.setOnClickListener(null);
        tvAttentionClick = null;
        btnAppointmentClick.setOnClickListener(null);
        btnAppointmentClick = null;
    }
}
