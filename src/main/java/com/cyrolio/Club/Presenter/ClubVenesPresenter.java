/*
 * Runs venue requests through apiServer for a ClubVenuesView: listing, applying, fetching details
 * and updating. Each method hands the call and a BaseObserver bound to baseView to addDisposable;
 * in onSuccess a code of 0 selects the success callback and any other code sends getMsg() to
 * resultFaild. onError forwards to showError only if baseView is non-null. Apply and update report
 * just the server message, while the list and detail calls deliver their data.
 */
package com.cyrolio.Club.Presenter;

import com.cyrolio.Base.mvp.Base;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Club.Model.ClubVenues;
import com.cyrolio.Club.Model.VenuesInfo;
import com.cyrolio.Club.View.ClubVenuesView;

import java.util.HashMap;
import java.util.List;

public class ClubVenesPresenter extends BasePresenter<ClubVenuesView> {

    public ClubVenesPresenter(ClubVenuesView baseView) {
        super(baseView);
    }

    /**
     * Reads the records list from the Base<ClubVenues> payload and passes it to clubList_venues;
     * an empty list is forwarded like any other.
     */
    public void venue_list(HashMap<String,String>  params){
        addDisposable(apiServer.venue_list(params), new BaseObserver<BaseModel<Base<ClubVenues>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Base<ClubVenues>> clubJoinedModel) {
                // A non-zero code, such as 1, sends only the message to resultFaild, so
                // clubList_venues is not called at all for that reply.
                if (clubJoinedModel.getCode() == 0) {

                    List<ClubVenues> list = clubJoinedModel.getData().getRecords();

                    ((ClubVenuesView)baseView).clubList_venues(list);

                }
                else
                {
                    baseView.resultFaild(clubJoinedModel.getMsg());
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

    //申请创建
    public void venue_apply(HashMap<String, String> params) {
        // The create request carries only the given params; the reply body is typed Object and is
        // not read beyond code and message.
        addDisposable(apiServer.venue_apply(params), new BaseObserver<BaseModel<Object>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Object> objectBaseModel) {
                if (objectBaseModel.getCode() == 0) {
                    baseView.resultSuccess(objectBaseModel.getMsg());
                }
                else
                {
                    baseView.resultFaild(objectBaseModel.getMsg());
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

    /**
     * Delivers the VenuesInfo payload itself to venues_info, so the view gets whatever getData()
     * returned for code 0.
     */
    public void venue_details(HashMap<String, String> params) {
        addDisposable(apiServer.venue_details(params), new BaseObserver<BaseModel<VenuesInfo>>(baseView) {
            @Override
            public void onSuccess(BaseModel<VenuesInfo> venuesInfoBaseModel) {

                if (venuesInfoBaseModel.getCode() == 0) {

                    VenuesInfo info = venuesInfoBaseModel.getData();
                    baseView.venues_info(info);

                }
                else
                {
                    baseView.resultFaild(venuesInfoBaseModel.getMsg());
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

    /**
     * Same result handling as venue_apply, but against apiServer.venue_update.
     */
    public void venue_update(HashMap<String,String> params) {

        addDisposable(apiServer.venue_update(params), new BaseObserver<BaseModel<Object>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Object> objectBaseModel) {
                if (objectBaseModel.getCode() == 0) {
                    baseView.resultSuccess(objectBaseModel.getMsg());
                }
                else
                {
                    baseView.resultFaild(objectBaseModel.getMsg());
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
