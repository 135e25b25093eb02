/*
 * Sends the quick-login request and maps its reply to QuickLoginView callbacks. Code 0 counts as
 * success, and any other code is reported through resultFaild.
 */
package com.cyrolio.Login.Presenter;

import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Login.View.QuickLoginView;
import com.cyrolio.Model.Token;
import com.cyrolio.Utils.MmkvUtils;

import java.util.HashMap;

/**
 * Presenter for quick login. Like LoginPresenter it stores the token and IM token of the number
 * signed in before it reports success.
 */
public class QuickLoginPresenter extends BasePresenter<QuickLoginView> {

    public QuickLoginPresenter(QuickLoginView view) {
        super(view);
    }

    /**
     * The map goes to apiServer.user_quick_login unchanged; this presenter adds no fields of its
     * own.
     */
    public void login(HashMap map) {
        addDisposable(apiServer.user_quick_login(map), new BaseObserver<BaseModel<Token>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Token> stringBaseModel) {
                if (stringBaseModel.getCode() == 0) {
                    // The reply holds a Token, stored as "Bearer " plus its value under "token",
                    // with the IM token under "imToken". LoginPresenter uses the same keys.
                    MmkvUtils.setStringValue("token", "Bearer " + stringBaseModel.getData().getToken());
                    MmkvUtils.setStringValue("imToken", stringBaseModel.getData().getImToken());
                    baseView.resultSuccess(stringBaseModel.getMsg());
                } else {
                    baseView.resultFaild(stringBaseModel.getMsg());
                }
            }

            @Override
            public void onError(String message) {
                // Request errors reach showError only while a view is still attached.
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }
}
