/*
 * Sends club requests through apiServer and routes each reply to the ClubView this presenter was
 * built with. Each request method follows one pattern: it passes the API call and a BaseObserver
 * bound to baseView to addDisposable, and the observer's onSuccess treats a response code of 0 as
 * success and any other code as a failure, reported through resultFaild with the server message.
 * Errors reach onError, which forwards the message to showError only while baseView is non-null.
 * List calls unwrap the records of the Base payload, the detail call hands over the payload
 * itself, and join, exit, verificatet and open_service report only the server message through
 * resultSuccess.
 */
package com.cyrolio.Club.Presenter;

import com.cyrolio.Base.mvp.Base;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Club.Model.ClubInfo;
import com.cyrolio.Club.Model.ClubList;
import com.cyrolio.Club.Model.ClubVenues;
import com.cyrolio.Club.View.ClubView;

import java.util.HashMap;
import java.util.List;

/**
 * Bound to one ClubView; baseView and apiServer are not declared here and are inherited from
 * BasePresenter.
 */
public class ClubPresenter extends BasePresenter<ClubView> {

    /**
     * Passes the view to BasePresenter; the callbacks below reach it only through the inherited
     * baseView.
     */
    public ClubPresenter(ClubView baseView){super(baseView);};

    //我参与的
    public void club_list_mine(HashMap<String, String>  params) {
        // Requests the user's own clubs with the given params; on code 0 the records list from the
        // Base payload goes to clubList_mine.
        addDisposable(apiServer.club_list_mine(params), new BaseObserver<BaseModel<Base<ClubList>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Base<ClubList>> clubJoinedModel) {

                // Code 0 is the only success value; any other code, for example 1, skips the view
                // update and shows getMsg() through resultFaild instead.
                if (clubJoinedModel.getCode() == 0) {

                    // getRecords() is read straight from getData(), so a success reply is expected
                    // to carry a non-null data object; an empty records list is passed on as is.
                    List<ClubList> list = clubJoinedModel.getData().getRecords();


                    ((ClubView) baseView).clubList_mine(list);
                }
                else
                {
                    baseView.resultFaild(clubJoinedModel.getMsg());
                }

            }

            @Override
            public void onError(String msg) {
                // The null check covers a view that is already gone when the error arrives.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    //查找未参与
    public void club_list_other(HashMap<String, String> params) {
        // Same flow as club_list_mine but calls club_unjoin_list, and the records go to
        // clubList_other so the view can keep the two lists apart.
        addDisposable(apiServer.club_unjoin_list(params), new BaseObserver<BaseModel<Base<ClubList>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Base<ClubList>> clubJoinedModel) {

                if (clubJoinedModel.getCode() == 0) {

                    List<ClubList> list = clubJoinedModel.getData().getRecords();

                    ((ClubView) baseView).clubList_other(list);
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
    public void club_apply(HashMap params) {
        // Takes a raw HashMap, so keys and values are not type-checked here; on success the server
        // message itself is handed to clubApply rather than to resultSuccess.
        addDisposable(apiServer.club_apply(params), new BaseObserver<BaseModel<Object>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Object> objectBaseModel) {
                if (objectBaseModel.getCode() == 0) {

                    ((ClubView) baseView).clubApply(objectBaseModel.getMsg());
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

    //我管理的
    public void club_list_manager(HashMap<String, String>  params) {
        // Lists clubs through club_list_manager and delivers the records to clubList_manager;
        // failures use the shared resultFaild and showError paths.
        addDisposable(apiServer.club_list_manager(params), new BaseObserver<BaseModel<Base<ClubList>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Base<ClubList>> clubJoinedModel) {

                if (clubJoinedModel.getCode() == 0) {

                    List<ClubList> list = clubJoinedModel.getData().getRecords();


                    ((ClubView) baseView).clubList_manager(list);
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

    /**
     * Fetches one club; the whole ClubInfo payload, not a records list, is passed to clubInfo.
     */
    public void club_details(HashMap<String, String>  params) {
        addDisposable(apiServer.club_details(params), new BaseObserver<BaseModel<ClubInfo>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ClubInfo> clubJoinedModel) {

                if (clubJoinedModel.getCode() == 0) {

                    ClubInfo info = clubJoinedModel.getData();

                    // No cast is needed here because baseView is typed as ClubView through the
                    // generic parameter.
                    baseView.clubInfo(info);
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


    /**
     * The BaseModel<Object> body is only checked for its code, and the message goes to
     * resultSuccess or resultFaild.
     */
    public void club_join(HashMap<String, String>  params) {
        addDisposable(apiServer.club_join(params), new BaseObserver<BaseModel<Object>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Object> clubJoinedModel) {

                if (clubJoinedModel.getCode() == 0) {

                    baseView.resultSuccess(clubJoinedModel.getMsg());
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

    /**
     * Mirrors club_join against club_exit; both end in resultSuccess, so the view can tell them
     * apart only by which call it made.
     */
    public void club_exit(HashMap<String, String>  params) {
        addDisposable(apiServer.club_exit(params), new BaseObserver<BaseModel<Object>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Object> clubJoinedModel) {

                if (clubJoinedModel.getCode() == 0) {

                    baseView.resultSuccess(clubJoinedModel.getMsg());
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

    /**
     * Loads venues as ClubVenues records and hands them to clubList_venues, the same callback name
     * ClubVenuesView uses in ClubVenesPresenter.
     */
    public void venue_list(HashMap<String, String>  params) {
        addDisposable(apiServer.venue_list(params), new BaseObserver<BaseModel<Base<ClubVenues>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Base<ClubVenues>> clubJoinedModel) {

                if (clubJoinedModel.getCode() == 0) {

                    List<ClubVenues> list = clubJoinedModel.getData().getRecords();

                    ((ClubView) baseView).clubList_venues(list);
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

    /**
     * Unlike the other calls, id travels as its own argument to apiServer.verificatet next to
     * params; the reply is reduced to resultSuccess or resultFaild.
     */
    public void verificatet(HashMap<String, String> params,String id) {
        addDisposable(apiServer.verificatet(params,id), new BaseObserver<BaseModel<Object>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Object> clubJoinedModel) {

                if (clubJoinedModel.getCode() == 0) {


                    baseView.resultSuccess(clubJoinedModel.getMsg());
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


    /**
     * Same code-0 check as club_join; on success only the server message is passed to
     * resultSuccess.
     */
    public void open_service(HashMap<String, String>  params) {
        addDisposable(apiServer.open_service(params), new BaseObserver<BaseModel<Object>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Object> clubJoinedModel) {

                if (clubJoinedModel.getCode() == 0) {


                    baseView.resultSuccess(clubJoinedModel.getMsg());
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


}
