/*
 * Screen callbacks for teams: success and failure messages and a list of teams.
 */
package com.cyrolio.Club.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Mine.Model.TeamList;

import java.util.List;

public interface ClubTeamView extends BaseView {

    void resultSuccess(String msg);
    void resultFaild(String msg);
    void teamList(List<TeamList> models);
}
