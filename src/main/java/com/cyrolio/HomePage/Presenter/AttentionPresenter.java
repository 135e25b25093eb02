/*
 * Loads the works of followed users and a list of recommended friends for the attention screen
 * from apiServer. Both methods follow the same pattern. Code 0 unpacks a paged Base and calls an
 * AttentionView method, other codes go to resultFaild, and request errors go to showError when a
 * view is present.
 */
package com.cyrolio.HomePage.Presenter;

import com.cyrolio.Base.mvp.Base;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.HomePage.View.AttentionView;

import java.util.HashMap;
import java.util.List;

public class AttentionPresenter extends BasePresenter<AttentionView> {

    public AttentionPresenter(AttentionView baseViews) {
        super(baseViews);
    }

    /*** 关注的作品列表 */
    public void follow_works_list(final HashMap map){
        // map carries the caller's query parameters unchanged.
        addDisposable(apiServer.follow_works_list(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 0){
                    Base base = (Base) baseModel.getData();
                    // The total from the same Base is passed along with this page's records,
                    // unlike the recommendation list, which receives records only.
                    List list = base.getRecords();
                    ((AttentionView)baseView).attentionList(list, base.getTotal());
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


    public void recommend_friend_list() {
        // The recommendation request takes no caller parameters, so an empty map is sent.
        addDisposable(apiServer.recommend_friend_list(new HashMap()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 0 ) {
                    Base base = (Base) baseModel.getData();
                    List list = base.getRecords();
                    ((AttentionView)baseView).recommendList(list);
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
