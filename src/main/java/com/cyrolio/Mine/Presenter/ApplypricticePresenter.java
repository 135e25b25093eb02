/*
 * Sends the training-related requests of the apply screen and routes each reply to
 * ApplyPricticeView. Each method subscribes to an apiServer call through addDisposable. A reply
 * with code 0 goes to a success callback, any other code passes the server message to resultFaild,
 * and request errors reach showError only while the view is set.
 */
package com.cyrolio.Mine.Presenter;

import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Mine.View.ApplyPricticeView;

import java.util.HashMap;
import java.util.List;

public class ApplypricticePresenter extends BasePresenter<ApplyPricticeView> {
    public ApplypricticePresenter(ApplyPricticeView view) {
        super(view);
    }

    /**
     * On code 0 the data is cast to an untyped List and passed to resultSkills; the cast requires
     * the response payload to be a list.
     */
    public void skill_trainingName(HashMap map) {
        addDisposable(apiServer.skill_trainingName(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                if (model.getCode() == 0) {
                    List list = (List) model.getData();
                    baseView.resultSkills(list);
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
     * Same flow as skill_trainingName, but the list goes to resultPosition.
     */
    public void position_trainingName(HashMap map) {
        addDisposable(apiServer.position_trainingName(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                if (model.getCode() == 0) {
                    List list = (List) model.getData();
                    baseView.resultPosition(list);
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
     * Submits the application; on success only the server message is forwarded, not any data.
     */
    public void apply_training(HashMap map) {
        addDisposable(apiServer.apply_training(map), new BaseObserver(baseView) {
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
