/*
 * Fetches a list of FansModel entries for SignUpView from either of two endpoints. Both methods
 * send the map through addDisposable and, on code 0, cast the data straight to a list with no page
 * wrapper before handing it to signupList. The view therefore cannot tell which request produced a
 * given list. Other codes go to resultFaild, and errors go to showError.
 */
package com.cyrolio.Practice.Presenter;

import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Mine.Model.FansModel;
import com.cyrolio.Practice.View.SignUpView;

import java.util.HashMap;
import java.util.List;

public class SignUpPresenter extends BasePresenter<SignUpView> {
    public SignUpPresenter(SignUpView baseView) {
        super(baseView);
    }

    public void sign_up_list(HashMap map) {
        addDisposable(apiServer.sign_up_list(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel be) {
                if (be.getCode() == 0) {
                    List<FansModel> fans = (List<FansModel>) be.getData();
                    baseView.signupList(fans);
                } else {
                    baseView.resultFaild(be.getMsg());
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

    /**
     * Differs from sign_up_list only in the endpoint; the reply must carry a plain FansModel list,
     * and it lands in the same signupList callback.
     */
    public void club_active_sign(HashMap map) {
        addDisposable(apiServer.club_active_sign(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel be) {
                if (be.getCode() == 0) {
                    List<FansModel> fans = (List<FansModel>) be.getData();
                    baseView.signupList(fans);
                } else {
                    baseView.resultFaild(be.getMsg());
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
