/*
 * Submits identity certification and fetches the stored certification record for
 * CertificationView, each through an apiServer call registered with addDisposable. Code 0 counts
 * as success; other codes send the server message to resultFaild, and request errors go to
 * showError when a view is set.
 */
package com.cyrolio.Mine.Presenter;

import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Mine.Model.IdentityModel;
import com.cyrolio.Mine.View.CertificationView;

import java.util.HashMap;

public class CertificationPresenter extends BasePresenter<CertificationView> {
    public CertificationPresenter(CertificationView view) {
        super(view);
    }

    /**
     * Success reports only the server message through resultSuccess.
     */
    public void user_certification(HashMap map) {
        addDisposable(apiServer.user_certification(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                if (model.getCode() == 0) {
                    baseView.resultSuccess(model.getMsg());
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

    /**
     * Takes no parameters; the payload is cast to IdentityModel, so the response must deserialize
     * to that type or the cast throws ClassCastException.
     */
    public void user_certification_info() {
        addDisposable(apiServer.user_certification_info(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                if (model.getCode() == 0) {
                    IdentityModel model1 = (IdentityModel) model.getData();
                    baseView.user_certification_info(model1);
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
