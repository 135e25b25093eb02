/*
 * Screen callbacks for club venues: success and failure messages, venue and album lists, and one
 * venue's details.
 */
package com.cyrolio.Club.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Club.Model.ClubPhoto;
import com.cyrolio.Club.Model.ClubVenues;
import com.cyrolio.Club.Model.VenuesInfo;

import java.util.List;

public interface ClubVenuesView extends BaseView {

    void resultSuccess(String msg);
    void resultFaild(String msg);
    void clubList_venues(List<ClubVenues> models);
    void clubList_photo(List<ClubPhoto> models);
    void venues_info(VenuesInfo model);
}
