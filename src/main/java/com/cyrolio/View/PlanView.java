/*
 * Callbacks for a plan screen: a message, the plan, intake data, a failure message, a food list,
 * and planInfo's list of type names with a map of food lists keyed by strings.
 */
package com.cyrolio.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Model.plan.Intake;
import com.cyrolio.Model.plan.PlanFood;
import com.cyrolio.Model.plan.plan;

import java.util.HashMap;
import java.util.List;

public interface PlanView extends BaseView {

    void resultSuccess(String msg);

    void resultSuccess(plan plan);

    void resultSuccess(Intake intake);

    void resultFaild(String msg);

    void resultFoods(List<PlanFood> foods);

    void planInfo(List<String> types, HashMap<String, List<PlanFood>> plans);
}
