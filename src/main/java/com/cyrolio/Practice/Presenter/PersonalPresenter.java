/*
 * Loads two paged lists for PersonalView: PersonalModel entries and TeamList entries. Each method
 * forwards its map to apiServer through addDisposable. On code 0 the data is treated as a Base
 * page wrapper and only its records reach the view. Other codes go to resultFaild, and request
 * errors go to showError while the view is still set.
 */
package com.cyrolio.Practice.Presenter;

import com.cyrolio.Base.mvp.Base;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Mine.Model.TeamList;
import com.cyrolio.Practice.Model.PersonalModel;
import com.cyrolio.Practice.View.PersonalView;

import java.util.HashMap;
import java.util.List;

public class PersonalPresenter extends BasePresenter<PersonalView> {
    public PersonalPresenter(PersonalView baseView) {
        super(baseView);
    }

    /**
     * The wrapper is unwrapped with getRecords, so no other field of Base is read and only this
     * reply's entries reach training_list.
     */
    public void training_list(HashMap map) {
        addDisposable(apiServer.training_list(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel be) {
                if (be.getCode() == 0) {
                    Base<PersonalModel> personalModel = (Base<PersonalModel>) be.getData();
                    List<PersonalModel> data = personalModel.getRecords();
                    baseView.training_list(data);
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
     * Follows the same flow as training_list but for teams; the local named personalModel holds a
     * Base of TeamList here, and its records go to the view's TeamList callback.
     */
    public void team_training_list(HashMap map) {
        addDisposable(apiServer.team_training_list(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel be) {
                if (be.getCode() == 0) {
                    Base<TeamList> personalModel = (Base<TeamList>) be.getData();
                    List<TeamList> data = personalModel.getRecords();
                    baseView.TeamList(data);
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
