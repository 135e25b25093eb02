package com.cyrolio;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrolio.CustomView.CircleTextImageView;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    private View etSearchClickedView;

    private View ctvHomeClickedView;

    private View ibMsgHomeClickedView;

    private View tvAddressClickedView;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'etClick'");
        target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
        etSearchClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.etClick();
            }
        });
        target.rvRecommendHome = Utils.findRequiredViewAsType(source, R.id.rv_recommend_home, "field 'rvRecommendHome'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ctv_home, "field 'ctvHome' and method 'toMine'");
        target.ctvHome = Utils.castView(view, R.id.ctv_home, "field 'ctvHome'", CircleTextImageView.class);
        ctvHomeClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toMine();
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_msg_home, "field 'ibMsgHome' and method 'toMsg'");
        target.ibMsgHome = Utils.castView(view, R.id.ib_msg_home, "field 'ibMsgHome'", ImageButton.class);
        ibMsgHomeClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toMsg();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'toAdd'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        tvAddressClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toAdd();
            }
        });
        target.item_badge = Utils.findRequiredViewAsType(source, R.id.item_badge, "field 'item_badge'", TextView.class);
        target.srlHome = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srlHome'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.rvRecommendHome = null;
        target.ctvHome = null;
        target.ibMsgHome = null;
        target.tvAddress = null;
        target.item_badge = null;
        target.srlHome = null;

        etSearchClickedView.setOnClickListener(null);
        etSearchClickedView = null;
        ctvHomeClickedView.setOnClickListener(null);
        ctvHomeClickedView = null;
        ibMsgHomeClickedView.setOnClickListener(null);
        ibMsgHomeClickedView = null;
        tvAddressClickedView.setOnClickListener(null);
        tvAddressClickedView = null;
    }
}
