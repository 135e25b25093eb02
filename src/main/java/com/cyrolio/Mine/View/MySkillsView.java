/*
 * Callbacks that report outcomes and deliver position lists, skill lists and a single skill's
 * details.
 */
package com.cyrolio.Mine.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Mine.Model.PositionModel;
import com.cyrolio.Mine.Model.SkillsModel;

import java.util.List;

public interface MySkillsView extends BaseView {
    void resultSuccess(String model);
    void resultFaild(String msg);
    void resultPosition(List<PositionModel> models);
    /**
     * Like resultPosition, this carries PositionModel items, as in ApplyPricticeView; the skill
     * records themselves arrive as SkillsModel.
     */
    void resultSkills(List<PositionModel> models);
    void skillsList(List<SkillsModel> models);
    void skillsInfo(SkillsModel model);
}
