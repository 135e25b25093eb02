/*
 * Drives the club-activity screens: each public method sends one request through the inherited
 * apiServer, registers it with addDisposable, and turns the reply into a call on ClubActiveView. A
 * reply with code 0 is success and goes to a callback picked per request (resultSuccess,
 * activeList, activeInfo, signUp or scanResult). Any other code goes to resultFaild with the
 * server message, and a request-level error reaches showError. The class keeps no fields of its
 * own, so the methods share no state here and none has to be called before another.
 */
package com.cyrolio.Club.Presenter;

import com.cyrolio.Base.mvp.Base;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Club.Model.ActivitiesBean;
import com.cyrolio.Club.View.ClubActiveView;

import java.util.HashMap;
import java.util.List;

public class ClubActivePresenter extends BasePresenter<ClubActiveView> {


    /**
     * Passes the view up to BasePresenter; every callback in this class reports to baseView.
     */
    public ClubActivePresenter(ClubActiveView baseView) {
        super(baseView);
    }

    /**
     * 发布
     * @param map
     */
    public void release_active(HashMap map){
        // The map goes to the endpoint unchanged and this presenter adds no keys, so the caller
        // must supply every field the release needs.
        addDisposable(apiServer.release_active(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // Only code 0 counts as success: a reply with code 1 and message m sends m to
                // resultFaild, so the view shows the server's own text.
                if (baseModel.getCode()==0){
                    baseView.resultSuccess(baseModel.getMsg());
                }else {
                    baseView.resultFaild(baseModel.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                // Only the error paths check baseView for null; the success branches call the view
                // directly.
                if (baseView!=null){
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 活动列表
     * @param map
     */
    public void club_active_list(HashMap map){
        addDisposable(apiServer.club_active_list(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode()==0){
                    // The list payload is read as a Base wrapper and only its records go to
                    // activeList, so other fields of the wrapper never reach the view; a payload
                    // of another type would fail this cast.
                    Base baseData = (Base) baseModel.getData();
                    List<ActivitiesBean> listData = baseData.getRecords();
                    baseView.activeList(listData);
                }else {
                    baseView.resultFaild(baseModel.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 活动详情
     * @param map
     */
    public void club_active_info(HashMap map){
        addDisposable(apiServer.club_active_info(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode()==0){
                    // A detail reply carries one object, cast straight to ActivitiesBean rather
                    // than unwrapped from a Base.
                    ActivitiesBean activitiesBean = (ActivitiesBean) baseModel.getData();
                    baseView.activeInfo(activitiesBean);
                }else {
                    baseView.resultFaild(baseModel.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 删除
     * @param map
     */
    public void club_active_del(HashMap map){
        // Delete and cancel share the generic resultSuccess/resultFaild pair, so the view cannot
        // tell from the callback alone which of the two finished.
        addDisposable(apiServer.club_active_del(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode()==0){
                    baseView.resultSuccess(baseModel.getMsg());
                }else {
                    baseView.resultFaild(baseModel.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 取消报名
     * @param map
     */
    public void club_active_cancel(HashMap map){
        addDisposable(apiServer.club_active_cancel(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode()==0){
                    baseView.resultSuccess(baseModel.getMsg());
                }else {
                    baseView.resultFaild(baseModel.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 活动报名
     * @param map
     */
    public void club_active_order_create(HashMap map){
        addDisposable(apiServer.club_active_order_create(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode()==0){
                    // Sign-up success has its own signUp callback and gets the message converted
                    // with toString, unlike the plain resultSuccess used by release, delete and
                    // cancel.
                    baseView.signUp(baseModel.getMsg().toString());
                }else {
                    baseView.resultFaild(baseModel.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 活动签到
     * @param qr_url
     */
    public void club_active_verificate(String qr_url){
        // Check-in sends only the scanned QR string, not a parameter map like the other requests.
        addDisposable(apiServer.club_active_verificate(qr_url), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode()==0){
                    // A successful check-in reports its message through scanResult, kept apart
                    // from resultSuccess.
                    baseView.scanResult(baseModel.getMsg().toString());
                }else {
                    baseView.resultFaild(baseModel.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    baseView.showError(msg);
                }
            }
        });
    }

}
