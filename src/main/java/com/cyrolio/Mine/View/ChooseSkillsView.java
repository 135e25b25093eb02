/*
 * Receives a success or failure message from a presenter, plus a list of TrainType entries.
 */
package com.cyrolio.Mine.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Mine.Model.TrainType;

import java.util.List;

public interface ChooseSkillsView extends BaseView {
    void resultSuccess(String model);
    void resultFaild(String msg);
    void train_type_list(List<TrainType> list);
}
