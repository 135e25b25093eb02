/*
 * Binds each SportList to a row that holds its own nested RecyclerView of venues. Every bind
 * builds a fresh SportSiteAdapter over the item's list. A tap on a venue starts SportInfoActivity
 * with that venue's id and distance as extras, so the outer adapter only wires up the inner list
 * and hands off navigation.
 */
package com.cyrolio.Adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Model.Sport;
import com.cyrolio.Model.SportList;
import com.cyrolio.R;
import com.cyrolio.activity.sport.SportInfoActivity;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.List;

public class HomeSportAdapter extends BaseQuickAdapter<SportList, BaseViewHolder> {
    private List<HashMap<String, List<Sport>>> flist;
    public HomeSportAdapter(@Nullable List<SportList> data) {
        super(R.layout.item_sport_home, data);
        // Clicks on cv_sport go to whatever child-click listener the owner sets on this adapter;
        // they are not handled here.
        addChildClickViewIds(R.id.cv_sport);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, SportList item) {
        RecyclerView rv =helper.getView(R.id.rv_sport_site);
        rv.setLayoutManager(new LayoutManage(getContext()));
        ((DefaultItemAnimator)rv.getItemAnimator()).setSupportsChangeAnimations(false);
        SportSiteAdapter adapter = new SportSiteAdapter(item.getList());

        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NotNull View view, int position) {
                Intent intent = new Intent(getContext(), SportInfoActivity.class);
                // position indexes item.getList(), the same list the inner adapter was built from,
                // so the tapped row and the extras always refer to the same venue.
                intent.putExtra("id",item.getList().get(position).getVenueId());
                intent.putExtra("distance",item.getList().get(position).getDistance());
                getContext().startActivity(intent);


            }
        });

    }


}
