/*
 * Sends a club update through apiServer.club_update and reports the outcome to a ClubSettingView:
 * code 0 leads to resultSuccess, any other code to resultFaild, and an error to showError when the
 * view is still set.
 */
package com.cyrolio.Club.Presenter;

import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Club.View.ClubSettingView;

import java.util.HashMap;

public class ClubSettingPresenter extends BasePresenter<ClubSettingView> {
    public ClubSettingPresenter(ClubSettingView baseView) {
        super(baseView);
    }


    /**
     * The params map is passed through unchanged; only the response code and message are read
     * back.
     */
    public void club_update(HashMap<String,String> params) {
        addDisposable(apiServer.club_update(params), new BaseObserver<BaseModel<Object>>(baseView) {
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
