package com.cyrolio;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeFragment$ViewHolder_ViewBinding implements Unbinder {
    private HomeFragment.ViewHolder target;

    public HomeFragment$ViewHolder_ViewBinding(HomeFragment.ViewHolder target, View source) {
        this.target = target;

        target.rvCoachHome = Utils.findRequiredViewAsType(source, R.id.rv_coach_home, "field 'rvCoachHome'", RecyclerView.class);
        target.rvSportHome = Utils.findRequiredViewAsType(source, R.id.rv_sport_home, "field 'rvSportHome'", RecyclerView.class);
        target.tvCoachMore = Utils.findRequiredViewAsType(source, R.id.tv_coach_more, "field 'tvCoachMore'", TextView.class);
        target.tvSportMore = Utils.findRequiredViewAsType(source, R.id.tv_sport_more, "field 'tvSportMore'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeFragment.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCoachHome = null;
        target.rvSportHome = null;
        target.tvCoachMore = null;
        target.tvSportMore = null;
    }
}
