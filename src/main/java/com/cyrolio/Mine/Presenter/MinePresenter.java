/*
 * Fetches the current user's profile for MineView. On code 0 it passes a UserModel to userInfo;
 * otherwise it reports through resultFaild, or through showError on a request error.
 */
package com.cyrolio.Mine.Presenter;

import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Mine.Model.UserModel;
import com.cyrolio.Mine.View.MineView;

import java.util.HashMap;

public class MinePresenter extends BasePresenter<MineView> {
    public MinePresenter(MineView view) {
        super(view);
    }

    /**
     * The payload is cast to UserModel; a payload of another type throws ClassCastException inside
     * onSuccess.
     */
    public void user_details(HashMap map){
        addDisposable(apiServer.user_details(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                if (model.getCode() == 0) {
                    UserModel userModel = (UserModel) model.getData();
                    baseView.userInfo(userModel);
                } else {
                    baseView.resultFaild(model.getMsg());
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
