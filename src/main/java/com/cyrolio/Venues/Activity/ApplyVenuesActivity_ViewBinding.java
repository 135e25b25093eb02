/*
 * Connects ApplyVenuesActivity to its layout: the constructor looks up each of the 21 annotated
 * views by id in the given root, checks its type and assigns it to the matching activity field.
 * Nine of those views also get a debouncing click listener that forwards to viewClick, and each of
 * the nine is kept in its own field. unbind clears every activity field, detaches those nine
 * listeners and drops the target, and a second call throws.
 */
package com.cyrolio.Venues.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.R;

public class ApplyVenuesActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also makes it the marker that bindings are already cleared.
     */
    private ApplyVenuesActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View llTypeClick;
    private View rlSportClick;
    private View rlAreaClick;
    private View rlAddressClick;
    private View rlDateClick;
    private View rlOpenDateClick;
    private View ivVenuesClick;
    private View btnCommitClick;
    private View ivLogoClick;

    public ApplyVenuesActivity_ViewBinding(ApplyVenuesActivity target) {
        // Without an explicit root, the whole window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public ApplyVenuesActivity_ViewBinding(final ApplyVenuesActivity target, View source) {
        this.target = target;

        View view;
        // Throws with the quoted description if the id is absent or the view is not a
        // CircleTextImageView, so a layout mismatch fails at bind time rather than on first use.
        target.civType = Utils.findRequiredViewAsType(source, R.id.civ_type, "field 'civType'", CircleTextImageView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        // Click-bound views are found once, cast for the field, stored for unbind and given a
        // listener, in that order.
        view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'viewClick'");
        target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
        llTypeClick = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, which keeps a double tap from opening a picker or submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_sport, "field 'rlSport' and method 'viewClick'");
        target.rlSport = Utils.castView(view, R.id.rl_sport, "field 'rlSport'", RelativeLayout.class);
        rlSportClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        // rlArea is forwarded to viewClick like the others, where it has no matching case.
        view = Utils.findRequiredView(source, R.id.rl_area, "field 'rlArea' and method 'viewClick'");
        target.rlArea = Utils.castView(view, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
        rlAreaClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'viewClick'");
        target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        rlAddressClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // Views not in the @OnClick list, such as this one, are only assigned and get no listener.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
        target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'viewClick'");
        target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
        rlDateClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.tvOpenDate = Utils.findRequiredViewAsType(source, R.id.tv_open_date, "field 'tvOpenDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_open_date, "field 'rlOpenDate' and method 'viewClick'");
        target.rlOpenDate = Utils.castView(view, R.id.rl_open_date, "field 'rlOpenDate'", RelativeLayout.class);
        rlOpenDateClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.etMj = Utils.findRequiredViewAsType(source, R.id.et_mj, "field 'etMj'", EditText.class);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_venues, "field 'ivVenues' and method 'viewClick'");
        target.ivVenues = Utils.castView(view, R.id.iv_venues, "field 'ivVenues'", ImageView.class);
        ivVenuesClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'viewClick'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        btnCommitClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.tvPh = Utils.findRequiredViewAsType(source, R.id.tv_ph, "field 'tvPh'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'viewClick'");
        target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        ivLogoClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    /**
     * Meant to run once, when the activity no longer needs its views.
     */
    @Override
    public void unbind() {
        ApplyVenuesActivity target = this.target;
        // A second call fails here instead of hitting the nulled click views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing fields lets the views be collected even while the activity object is still
        // referenced.
        target.civType = null;
        target.tvType = null;
        target.llType = null;
        target.tvName = null;
        target.rlSport = null;
        target.tvArea = null;
        target.rlArea = null;
        target.tvAddress = null;
        target.rlAddress = null;
        target.tvPhone = null;
        target.rlPhone = null;
        target.tvDate = null;
        target.rlDate = null;
        target.tvOpenDate = null;
        target.rlOpenDate = null;
        target.etMj = null;
        target.etNumber = null;
        target.ivVenues = null;
        target.btnCommit = null;
        target.tvPh = null;
        target.ivLogo = null;

        // Removing each listener also drops its reference to the activity through the captured
        // target.
        llTypeClick.setOnClickListener(null);
        llTypeClick = null;
        rlSportClick.setOnClickListener(null);
        rlSportClick = null;
        rlAreaClick.setOnClickListener(null);
        rlAreaClick = null;
        rlAddressClick.setOnClickListener(null);
        rlAddressClick = null;
        rlDateClick.setOnClickListener(null);
        rlDateClick = null;
        rlOpenDateClick.setOnClickListener(null);
        rlOpenDateClick = null;
        ivVenuesClick.setOnClickListener(null);
        ivVenuesClick = null;
        btnCommitClick.setOnClickListener(null);
        btnCommitClick = null;
        ivLogoClick.setOnClickListener(null);
        ivLogoClick = null;
    }
}
