/*
 * Sends login and code requests to apiServer and turns each reply into a LoginView callback. A
 * reply with code 0 is a success. Any other code goes to resultFaild with the server's message,
 * and request errors go to showError.
 */
package com.cyrolio.Login.Presenter;

import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Login.View.LoginView;
import com.cyrolio.Model.Token;
import com.cyrolio.Utils.MmkvUtils;

import java.util.HashMap;

public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(LoginView view) {
        super(view);
    }

    public void login(HashMap map) {
        addDisposable(apiServer.user_login(map), new BaseObserver<BaseModel<Token>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Token> tokenBaseModel) {
                // The tokens are saved before resultSuccess, so a screen opened on success can
                // read them. The stored token carries a "Bearer " prefix, so abc is stored as
                // "Bearer abc".
                if (tokenBaseModel.getCode() == 0) {
                    Token token = tokenBaseModel.getData();
                    MmkvUtils.setStringValue("token", "Bearer "+token.getToken());
                    MmkvUtils.setStringValue("imToken", token.getImToken());
                    baseView.resultSuccess(tokenBaseModel.getMsg());
                } else {
                    baseView.resultFaild(tokenBaseModel.getMsg());
                }
            }

            @Override
            public void onError(String message) {
                // The view may be gone when an error arrives, so it is checked for null before
                // showError.
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }

    public void login_code(HashMap map) {
        addDisposable(apiServer.user_login_code(map), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> stringBaseModel) {
                if (stringBaseModel.getCode() == 0) {
                    // A successful code request stores nothing and only passes the message on.
                    baseView.loginCode(stringBaseModel.getMsg());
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
