/*
 * Sends the finished post that ReleaseActivity builds to the dynamic-release endpoint and reports
 * the outcome to ReleaseView. Code 0 sends the server message to resultSuccess, other codes send
 * it to resultFaild, and request errors go to showError when the view is non-null.
 */
package com.cyrolio.Release;

import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;

import java.util.HashMap;

public class ReleasePresenter extends BasePresenter<ReleaseView> {
    public ReleasePresenter(ReleaseView baseView) {
        super(baseView);
    }

    /**
     * The map must already hold the upload results; this method only posts it.
     */
    public void release(HashMap map) {
        addDisposable(apiServer.user_dynamic_release(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel be) {
                if (be.getCode() == 0) {
                    baseView.resultSuccess(be.getMsg());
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
