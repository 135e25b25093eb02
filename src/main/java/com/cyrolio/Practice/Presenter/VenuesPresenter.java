/*
 * Loads venues for the query in the map and hands them to VenuesView. The request runs through
 * addDisposable. On code 0 the data is read as a Base page of ClubVenues and only its records go
 * to venuesList. Other codes go to resultFaild, and errors go to showError when the view is set.
 */
package com.cyrolio.Practice.Presenter;

import com.cyrolio.Base.mvp.Base;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Club.Model.ClubVenues;
import com.cyrolio.Practice.View.VenuesView;

import java.util.HashMap;
import java.util.List;

public class VenuesPresenter extends BasePresenter<VenuesView> {
    public VenuesPresenter(VenuesView baseView) {
        super(baseView);
    }

    public void near_venue_list(HashMap map) {
        addDisposable(apiServer.near_venue_list(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel be) {
                if (be.getCode() == 0) {
                    // Only the records of this one reply reach the view; no other field of the
                    // Base wrapper is read.
                    Base<ClubVenues> clubVenues = (Base<ClubVenues>) be.getData();
                    List<ClubVenues> data = clubVenues.getRecords();
                    baseView.venuesList(data);
                } else {
                    baseView.resultFaild(be.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
