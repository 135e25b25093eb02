/*
 * Callbacks a presenter uses to report outcomes and to deliver card, city, area, record and venue
 * data; ClubVenues comes from the Club module's model package.
 */
package com.cyrolio.Mine.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Club.Model.ClubVenues;
import com.cyrolio.Mine.Model.Area;
import com.cyrolio.Mine.Model.CardRecords;
import com.cyrolio.Mine.Model.City;
import com.cyrolio.Mine.Model.MemberCard;
import com.cyrolio.Mine.Model.UserMember;

import java.util.List;

public interface MemberView extends BaseView {
    void resultSuccess(String model);
    void resultFaild(String msg);
    void cardList(List<MemberCard> models);
    void memberInfo(UserMember models);
    void cardCity(List<City> models);
    void cardArea(List<Area> models);
    void cardRecords(List<CardRecords> models);
    /**
     * Takes a list of the same UserMember type that memberInfo receives as a single object.
     */
    void buyRecords(List<UserMember> models);
    void venueList(List<ClubVenues> models);
}
