/*
 * Loads the training type list for ChooseSkillsView: on code 0 the payload is cast to a List and
 * passed to train_type_list, any other code sends the server message to resultFaild, and request
 * errors go to showError if the view is still set.
 */
package com.cyrolio.Mine.Presenter;

import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Mine.View.ChooseSkillsView;

import java.util.List;

public class ChooseSkillsPresenter extends BasePresenter<ChooseSkillsView> {
    public ChooseSkillsPresenter(ChooseSkillsView view) {
        super(view);
    }

    public void user_training_type() {
        addDisposable(apiServer.user_training_type(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                if (model.getCode() == 0) {
                    List list = (List) model.getData();
                    baseView.train_type_list(list);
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
