/*
 * Screen callbacks for club activities: success and failure messages, an activity list, one
 * activity, and sign-up and scan replies.
 */
package com.cyrolio.Club.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Club.Model.ActivitiesBean;

import java.util.List;

public interface ClubActiveView extends BaseView {

    void resultSuccess(String msg);
    void resultFaild(String msg);
    void activeList(List<ActivitiesBean> models);
    void activeInfo(ActivitiesBean model);
    void signUp(String msg);
    void scanResult(String msg);
}
