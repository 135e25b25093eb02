/*
 * Receiver for VenuesPresenter: venuesList gets the records of one page of ClubVenues, and
 * resultFaild gets the server message.
 */
package com.cyrolio.Practice.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Club.Model.ClubVenues;

import java.util.List;

public interface VenuesView extends BaseView {
    void resultSuccess(String msg);

    void resultFaild(String msg);

    void venuesList(List<ClubVenues> data);
}
