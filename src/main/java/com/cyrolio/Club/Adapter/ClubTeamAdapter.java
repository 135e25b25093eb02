/*
 * Binds team training entries into rows showing start time and venue. The time field is set to
 * empty text on every bind, so recycled rows never show old text, and a tap on the row is reported
 * as a child click.
 */
package com.cyrolio.Club.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Club.Model.TeamTrainingsBean;
import com.cyrolio.R;

import java.util.List;

public class ClubTeamAdapter extends BaseQuickAdapter<TeamTrainingsBean, BaseViewHolder> implements LoadMoreModule {

    public ClubTeamAdapter(List<TeamTrainingsBean> teamTrainingsBeans) {
        super(R.layout.item_club_team, teamTrainingsBeans);
        addChildClickViewIds(R.id.item_team);
    }

    @Override
    protected void convert(BaseViewHolder holder, TeamTrainingsBean item) {
        holder.setText(R.id.tv_date, item.getStartTime())
                .setText(R.id.tv_name, item.getVenueName())
                .setText(R.id.tv_time, "");
    }
}
