/*
 * Loads recommended posts and deletes a post for the post detail screen, both through apiServer
 * with a BaseObserver. A response code of 0 counts as success, and any other code sends the server
 * message to resultFaild. Request errors reach showError only while a view is attached.
 */
package com.cyrolio.HomePage.Presenter;

import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.HomePage.View.DynamicInfoView;

import java.util.HashMap;
import java.util.List;

public class DynamicInfoPresenter extends BasePresenter<DynamicInfoView> {

    public DynamicInfoPresenter(DynamicInfoView baseViews) {
        super(baseViews);
    }

    /*** 推荐 */
    public void dynamic_recommend(HashMap map){
        addDisposable(apiServer.dynamic_recommend(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 0) {
                    // The recommend endpoint returns a bare list, not a paged Base, so getData is
                    // cast straight to List.
                    List recommendModelList = (List) baseModel.getData();
                    baseView.recommendList(recommendModelList);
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

    /*** 删除动态 */
    public void works_delete(HashMap map){
        addDisposable(apiServer.works_delete(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 0){
                    // Deletion returns no data, so on success the view receives the server's
                    // message itself.
                    baseView.resultSuccess(baseModel.getMsg());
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
