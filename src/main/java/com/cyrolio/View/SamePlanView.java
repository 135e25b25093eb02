/*
 * Callbacks like the plan screen's without the food calls, plus resultDate, which delivers an
 * array of strings.
 */
package com.cyrolio.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Model.plan.Intake;
import com.cyrolio.Model.plan.plan;

public interface SamePlanView extends BaseView {

    void resultSuccess(String msg);

    void resultSuccess(plan plan);

    void resultSuccess(Intake intake);

    void resultFaild(String msg);

    void resultDate(String[] dates);
}
