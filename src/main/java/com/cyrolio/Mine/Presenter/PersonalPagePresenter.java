/*
 * Fetches a user's dynamics, teams and training records, and deletes works, through apiServer,
 * then hands the results to a PersonalPageView. Each public method passes one request and an
 * anonymous BaseObserver to addDisposable, which the base presenter provides. A response code of 0
 * counts as success: the list calls unwrap the records from the Base payload and pass them to the
 * matching view callback. Any other code sends the server message to resultFaild. Errors arriving
 * through onError reach showError only while a view is attached.
 */
package com.cyrolio.Mine.Presenter;

import com.cyrolio.Base.mvp.Base;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Mine.Model.TeamList;
import com.cyrolio.Mine.View.PersonalPageView;
import com.cyrolio.Model.DynamicModel;
import com.cyrolio.Practice.Model.PersonalModel;

import java.util.HashMap;
import java.util.List;

public class PersonalPagePresenter extends BasePresenter<PersonalPageView> {
    public PersonalPagePresenter(PersonalPageView view) {
        super(view);
    }

    /**
     * The map is sent unchanged as the request parameters; this presenter adds no keys of its own.
     */
    public void user_dynamic_list(HashMap map) {
        addDisposable(apiServer.user_dynamic_list(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // Only code 0 counts as success; for any other value, such as 1, the server's msg
                // goes to resultFaild and no list is delivered.
                if (model.getCode() == 0) {
                    // The cast checks only that the payload is a Base; because of erasure, the
                    // element type is not checked at runtime.
                    List<DynamicModel> records = ((Base<DynamicModel>) model.getData()).getRecords();
                    baseView.dynamicList(records);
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

    public void user_team_list(HashMap map) {
        addDisposable(apiServer.user_team_list(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                if (model.getCode() == 0) {
                    List<TeamList> records = ((Base<TeamList>) model.getData()).getRecords();
                    baseView.teamList(records);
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

    public void user_training_list(HashMap map) {
        addDisposable(apiServer.user_training_list(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                if (model.getCode() == 0) {
                    List<PersonalModel> records = ((Base<PersonalModel>) model.getData()).getRecords();
                    baseView.trainList(records);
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

    public void works_delete(HashMap map) {
        addDisposable(apiServer.works_delete(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // A delete returns no data, so on success the server's message goes to
                // resultSuccess instead of a list.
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
