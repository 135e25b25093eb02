/*
 * Sends the team screen's requests: it loads the skills list and reports it to
 * MyTeamView.skillsList, submits release_team, and loads a paged team list. Code-0 replies go to
 * MyTeamView callbacks. Other codes go to resultFaild, except in release_team_list, where they go
 * to showError.
 */
package com.cyrolio.Mine.Presenter;

import com.cyrolio.Base.mvp.Base;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Mine.Model.SkillsModel;
import com.cyrolio.Mine.View.MyTeamView;

import java.util.HashMap;
import java.util.List;

public class MyTeamPresenter extends BasePresenter<MyTeamView> {


    public MyTeamPresenter(MyTeamView baseView) {
        super(baseView);
    }

    /**
     * Same endpoint and handling as MySkillsPresenter.my_skills_list, reporting the plain list to
     * skillsList.
     */
    public void my_skills_list() {
        addDisposable(apiServer.my_skills_list(), new BaseObserver<BaseModel<List<SkillsModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<SkillsModel>> model) {
                if (model.getCode() == 0) {
                    List<SkillsModel> infoList = model.getData();
                    ((MyTeamView) baseView).skillsList(infoList);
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
     * On code 0 only the server message is passed on, through resultSuccess.
     */
    public void release_team(HashMap map) {
        addDisposable(apiServer.release_team(map), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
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
     * Unwraps the records of the paged Base wrapper as an untyped List and hands it to TeamList,
     * which must cast the elements.
     */
    public void release_team_list(HashMap map) {
        addDisposable(apiServer.release_team_list(map), new BaseObserver<BaseModel<Base<List>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Base<List>> model) {
                if (model.getCode() == 0) {
                    List teamModels = model.getData().getRecords();
                    ((MyTeamView) baseView).TeamList(teamModels);
                } else {
                    // A nonzero code is sent to showError instead of resultFaild, so for this list
                    // a server rejection looks the same to the view as a failed request.
                    baseView.showError(model.getMsg());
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
