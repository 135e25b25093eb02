/*
 * Callbacks PersonalPresenter drives: training_list gets the records of a PersonalModel page,
 * TeamList the records of a team page, and resultFaild the server message.
 */
package com.cyrolio.Practice.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Mine.Model.TeamList;
import com.cyrolio.Practice.Model.PersonalModel;

import java.util.List;

public interface PersonalView extends BaseView {
    void resultSuccess(String msg);

    void resultFaild(String msg);

    void training_list(List<PersonalModel> data);

    void TeamList(List<TeamList> data);
}
