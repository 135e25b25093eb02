/*
 * Sends the two login requests for the SMS-code screen and turns their responses into MsgCodeView
 * calls. Each request is registered through addDisposable with a BaseObserver; a response code of
 * 0 counts as success, any other code goes to resultFaild, and errors reported to onError go to
 * showError.
 */
package com.cyrolio.MsgCode;

import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Model.Token;
import com.cyrolio.Utils.MmkvUtils;

import java.util.HashMap;

public class MsgCodePresenter extends BasePresenter<MsgCodeView> {
    public MsgCodePresenter(MsgCodeView baseView) {
        super(baseView);
    }

    public void login(HashMap params) {
        addDisposable(apiServer.user_login(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel value) {
                // The token is saved with a "Bearer " prefix, e.g. token abc is stored as "Bearer
                // abc", along with the IM token, before the view is told, so the home screen
                // opened next can read both.
                if (value.getCode() == 0) {
                    Token token = (Token) value.getData();
                    MmkvUtils.setStringValue("token", "Bearer " + token.getToken());
                    MmkvUtils.setStringValue("imToken", token.getImToken());
                    baseView.resultSuccess(value.getMsg());
                } else {
                    baseView.resultFaild(value.getMsg());
                }
            }

            @Override
            public void onError(String e) {
                // The view may already be detached when the error arrives, so it is checked for
                // null first.
                if (baseView != null) {
                    baseView.showError(e);
                }
            }
        });
    }

    public void login_code(HashMap params){
        addDisposable(apiServer.user_login_code(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel value) {
                if (value.getCode() == 0) {
                    baseView.loginCode(value.getMsg());
                } else {
                    // A failed code request reuses resultFaild, which the activity shows as a
                    // toast.
                    baseView.resultFaild(value.getMsg());
                }
            }

            @Override
            public void onError(String e) {
                if (baseView != null) {
                    baseView.showError(e);
                }
            }
        });
    }
}
