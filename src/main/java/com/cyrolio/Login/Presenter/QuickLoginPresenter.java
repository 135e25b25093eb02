package com.cyrolio.Login.Presenter;

import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Login.View.QuickLoginView;

import java.util.HashMap;

/**
 * Presenter for quick login. It stores nothing and only relays the server message to the view.
 */
public class QuickLoginPresenter extends BasePresenter<QuickLoginView> {

    public QuickLoginPresenter(QuickLoginView view) {
        super(view);
    }

    public void login(HashMap map) {
        addDisposable(apiServer.user_quick_login(map), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> stringBaseModel) {
                // Code 0 calls resultSuccess and any other code calls resultFaild. Transport
                // errors go to showError.
                if (stringBaseModel.getCode() == 0) {
                    baseView.resultSuccess(stringBaseModel.getMsg());
                } else {
                    baseView.resultFaild(stringBaseModel.getMsg());
                }
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }
}
