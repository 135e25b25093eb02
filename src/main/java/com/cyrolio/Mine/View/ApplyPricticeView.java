/*
 * Callbacks a presenter uses to report submission outcomes and to deliver position and skill
 * lists, both typed as PositionModel.
 */
package com.cyrolio.Mine.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Mine.Model.PositionModel;

import java.util.List;

public interface ApplyPricticeView extends BaseView {
    void resultSuccess(String model);
    void resultPosition(List<PositionModel> models);
    void resultSkills(List<PositionModel> models);
    void resultFaild(String msg);
}
