/*
 * Callbacks that report outcomes and deliver SkillsModel and TeamList lists.
 */
package com.cyrolio.Mine.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Mine.Model.SkillsModel;
import com.cyrolio.Mine.Model.TeamList;

import java.util.List;

public interface MyTeamView extends BaseView {
    void resultSuccess(String model);
    void resultFaild(String msg);
    void skillsList(List<SkillsModel> models);
    /**
     * The method name matches its element type TeamList; PersonalPageView uses lowercase teamList
     * for the same kind of list.
     */
    void TeamList(List<TeamList> models);
}
