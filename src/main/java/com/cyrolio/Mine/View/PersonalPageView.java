/*
 * Implemented by the screen that PersonalPagePresenter drives: dynamicList, teamList and trainList
 * each receive the records unwrapped from a Base response.
 */
package com.cyrolio.Mine.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Mine.Model.TeamList;
import com.cyrolio.Model.DynamicModel;
import com.cyrolio.Practice.Model.PersonalModel;

import java.util.List;

public interface PersonalPageView extends BaseView {
    /**
     * Receives the server message after a successful works_delete.
     */
    void resultSuccess(String model);
    void resultFaild(String msg);
    void dynamicList(List<DynamicModel> models);
    void teamList(List<TeamList> models);
    void trainList(List<PersonalModel> models);
}
