/*
 * Callbacks for sport screens: a message, sport types, one sport's info, intake data, a list of
 * SportMore entries, and a failure message.
 */
package com.cyrolio.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Model.SportInfo;
import com.cyrolio.Model.SportMore;
import com.cyrolio.Model.SportType;
import com.cyrolio.Model.plan.Intake;

import java.util.List;

public interface SportView extends BaseView {

    void resultSuccess(String msg);

    void resultSuccess(List<SportType> types);

    void resultSuccess(SportInfo info);

    void resultSuccess(Intake intake);

    void resultSportMore(List<SportMore> list);

    void resultFaild(String msg);
}
