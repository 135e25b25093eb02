/*
 * Callbacks MineTeamPresenter uses: message results for actions, one Team list for both list
 * requests, and ClubInfo for team details.
 */
package com.cyrolio.Team.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Club.Model.ClubInfo;
import com.cyrolio.Team.Model.Team;

import java.util.List;

public interface MineTeamView extends BaseView {
    void resultSuccess(String msg);
    void resultFaild(String msg);
    void teamList(List<Team> list);
    void teamInfo(ClubInfo clubInfo);
}
