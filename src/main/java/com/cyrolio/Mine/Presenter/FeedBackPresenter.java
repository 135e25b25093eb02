/*
 * Submits user feedback with the caller's parameter map. Code 0 reports the server message through
 * resultSuccess and any other code through resultFaild, while request errors reach showError only
 * if the view is still set.
 */
package com.cyrolio.Mine.Presenter;

import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Mine.View.FeedBackView;

import java.util.HashMap;

public class FeedBackPresenter extends BasePresenter<FeedBackView>{
    public FeedBackPresenter(FeedBackView view) {
        super(view);
    }

    public void feedback(HashMap map) {
        addDisposable(apiServer.feedback(map), new BaseObserver(baseView) {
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
}
