/*
 * Fetches activity data for the activity screens: the general and club activity lists, the banner
 * and a single activity's details, each through apiServer. Every method passes its request to
 * addDisposable with a BaseObserver. In that observer's onSuccess, code 0 means success and the
 * unpacked data goes to one ActiveView callback, while any other code sends the server message to
 * resultFaild. In onError, the error text goes to showError. The two list endpoints return a paged
 * Base whose records are forwarded, while the banner and details endpoints return their data
 * directly.
 */
package com.cyrolio.HomePage.Presenter;

import com.cyrolio.Base.mvp.Base;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Club.Model.ActivitiesBean;
import com.cyrolio.HomePage.Model.ActiveModel;
import com.cyrolio.HomePage.View.ActiveView;
import com.cyrolio.Model.BannerModel;

import java.util.HashMap;
import java.util.List;

public class ActivePresenter extends BasePresenter<ActiveView> {

    public ActivePresenter(ActiveView baseViews) { super(baseViews); }

    /*** 活动列表 */
    public void active_list(final HashMap map){
        // map holds the query parameters and is sent to the endpoint unchanged. Only the records
        // of the returned Base reach the view, so its total is not passed on here.
        addDisposable(apiServer.active_list(map),new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 0){
                    Base base = (Base) baseModel.getData();
                    baseView.activeList(base.getRecords());
                } else {
                    baseView.resultFaild(baseModel.getMsg());
                }
            }
            @Override
            public void onError(String msg) {
                if (baseView != null){
                    baseView.showError(msg);
                }
            }
        });
    }
    /*** 社团活动 */
    public void club_active_list(final HashMap map){
        addDisposable(apiServer.club_active_list(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 0){
                    Base base = (Base) baseModel.getData();
                    List<ActivitiesBean> list = base.getRecords();
                    baseView.clubactiveList(list);
                } else {
                    baseView.resultFaild(baseModel.getMsg());
                }
            }
            @Override
            public void onError(String msg) {
                if (baseView != null){
                    baseView.showError(msg);
                }
            }
        });
    }
    /*** banner活动 */
    public void active_banner(){
        addDisposable(apiServer.active_banner(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 0){
                    // The banner endpoint returns a plain list rather than a paged Base, so
                    // getData is cast straight to a list. The cast is unchecked, so the element
                    // types are not verified at this point.
                    List<BannerModel> list = (List<BannerModel>) baseModel.getData();
                    baseView.activeBanner(list);
                } else {
                    baseView.resultFaild(baseModel.getMsg());
                }
            }
            @Override
            public void onError(String msg) {
                if (baseView != null){
                    baseView.showError(msg);
                }
            }
        });
    }
    /*** 活动详情 */
    public void active_info(HashMap map){
        addDisposable(apiServer.active_info(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
             if (baseModel.getCode() == 0){
                 // Details arrive as one ActiveModel object, not a list.
                 ActiveModel activeModel = (ActiveModel) baseModel.getData();
                 baseView.activeInfo(activeModel);
             } else {
                 baseView.resultFaild(baseModel.getMsg());
             }
            }
            @Override
            public void onError(String msg) {
                if (baseView != null){
                    baseView.showError(msg);
                }
            }
        });
    }
}
