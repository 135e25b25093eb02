/*
 * Screen callbacks for clubs: success and failure messages, three club lists (mine, other and
 * manager), one club's info, its venues, and an apply reply.
 */
package com.cyrolio.Club.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Club.Model.ClubInfo;
import com.cyrolio.Club.Model.ClubList;
import com.cyrolio.Club.Model.ClubVenues;

import java.util.List;

public interface ClubView extends BaseView {

    void resultSuccess(String msg);
    void resultFaild(String msg);
    void clubList_mine(List<ClubList> models);
    void clubList_other(List<ClubList> models);
    void clubList_manager(List<ClubList> models);
    void clubInfo(ClubInfo model);
    void clubList_venues(List<ClubVenues> models);
    void clubApply(String msg);
}
