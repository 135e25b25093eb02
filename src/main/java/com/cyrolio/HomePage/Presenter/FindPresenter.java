/*
 * Supplies the discover screen with recommended works, banner items and a social friends list,
 * each fetched through apiServer. Every method wraps its request in a BaseObserver. Code 0 means
 * success and the data goes to one FindView method, other codes report the server message through
 * resultFaild, and failed requests go to showError when a view is present. The recommend and
 * banner endpoints return plain lists, while the friends endpoint returns a paged Base.
 */
package com.cyrolio.HomePage.Presenter;

import com.cyrolio.Base.mvp.Base;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.HomePage.View.FindView;

import java.util.HashMap;
import java.util.List;

public class FindPresenter extends BasePresenter<FindView> {

    public FindPresenter(FindView baseViews) {
        super(baseViews);
    }

    /*** 推荐 */
    public void worksRecommend_list(final HashMap map) {
        // map is sent unchanged as the request parameters.
        addDisposable(apiServer.worksRecommend_list(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 0) {
                    List recommendModelList = (List) baseModel.getData();
                    baseView.recommendList(recommendModelList);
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

    /*** 发现页 banner */
    public void find_banner() {
        addDisposable(apiServer.find_banner() , new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 0) {
                    // The data is cast straight to a raw List, and the view is left to interpret
                    // the element types.
                    List trendsModels = (List) baseModel.getData();
                    baseView.bannerList(trendsModels);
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

    /*** 社交好友 */
    public void find_friend(final HashMap map) {
        addDisposable(apiServer.find_friend_list(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 0) {
                    Base base = (Base) baseModel.getData();
                    // Only the page's records are passed on; the total that Base also holds is not
                    // used here.
                    List findFriendsList = base.getRecords();
                    baseView.friendsList(findFriendsList);
                } else {
                    baseView.resultFaild(baseModel.getMsg());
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
