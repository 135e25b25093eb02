/*
 * Sends the skills screen's requests: the user's skills list, one skill's info, open_training and
 * complete_training, and the skill_trainingName and position_trainingName lists. Each method sends
 * one apiServer request through addDisposable and inspects the reply code. On 0 it forwards the
 * data or message to a MySkillsView callback; otherwise it sends the message to resultFaild.
 * Request failures go to showError only while baseView is non-null. The methods are independent
 * and share only the inherited view and apiServer.
 */
package com.cyrolio.Mine.Presenter;

import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Mine.Model.SkillsModel;
import com.cyrolio.Mine.View.MySkillsView;

import java.util.HashMap;
import java.util.List;

public class MySkillsPresenter extends BasePresenter<MySkillsView> {


    public MySkillsPresenter(MySkillsView baseView) {
        super(baseView);
    }

    /**
     * The reply data here is a plain list, not a paged Base wrapper, so it goes to skillsList
     * without unwrapping.
     */
    public void my_skills_list() {
        addDisposable(apiServer.my_skills_list(), new BaseObserver<BaseModel<List<SkillsModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<SkillsModel>> model) {
                if (model.getCode() == 0) {
                    List<SkillsModel> infoList = model.getData();
                    ((MySkillsView) baseView).skillsList(infoList);
                } else {
                    baseView.resultFaild(model.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                // A null view skips error reporting entirely.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Sends the caller's map and passes the single SkillsModel of a code-0 reply to skillsInfo.
     */
    public void my_skills_info(HashMap map) {
        addDisposable(apiServer.my_skills_info(map), new BaseObserver<BaseModel<SkillsModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<SkillsModel> model) {
                if (model.getCode() == 0) {
                    SkillsModel infoList = model.getData();
                    baseView.skillsInfo(infoList);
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
     * Write request whose success is reported only as the server message through resultSuccess.
     */
    public void open_training(HashMap map) {
        addDisposable(apiServer.open_training(map), new BaseObserver<BaseModel<String>>(baseView) {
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
     * Shares resultSuccess with open_training, so a view that sends both cannot tell from the
     * callback which one succeeded.
     */
    public void complete_training(HashMap map) {
        addDisposable(apiServer.complete_training(map), new BaseObserver<BaseModel<String>>(baseView) {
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
     * The reply list has no declared element type, so resultSkills receives an untyped List and
     * must cast its items itself.
     */
    public void skill_trainingName(HashMap map) {
        addDisposable(apiServer.skill_trainingName(map), new BaseObserver<BaseModel<List>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List> model) {
                if (model.getCode() == 0) {
                    List infoList = model.getData();
                    ((MySkillsView) baseView).resultSkills(infoList);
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
     * Same handling as skill_trainingName but against position_trainingName, delivering the
     * untyped list to resultPosition.
     */
    public void position_trainingName(HashMap map) {
        addDisposable(apiServer.position_trainingName(map), new BaseObserver<BaseModel<List>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List> model) {
                if (model.getCode() == 0) {
                    List infoList = model.getData();
                    ((MySkillsView) baseView).resultPosition(infoList);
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
