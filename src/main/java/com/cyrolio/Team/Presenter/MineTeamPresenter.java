/*
 * Sends team requests through apiServer, each wrapped by addDisposable with a BaseObserver, and
 * reports the reply to a MineTeamView. Every method passes its map to the api call unchanged. A
 * reply code of 0 means success, and any other code sends the server message to resultFaild.
 * Action calls report success with the message text only. List calls unpack the records of a paged
 * Base wrapper into teamList, and the detail call hands a ClubInfo to teamInfo. A transport error
 * goes to showError, but only while a view is held.
 */
package com.cyrolio.Team.Presenter;

import com.cyrolio.Base.mvp.Base;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Club.Model.ClubInfo;
import com.cyrolio.Team.Model.Team;
import com.cyrolio.Team.View.MineTeamView;

import java.util.HashMap;
import java.util.List;

public class MineTeamPresenter extends BasePresenter<MineTeamView> {
    public MineTeamPresenter(MineTeamView baseView) {
        super(baseView);
    }

    /**
     * Requests to apply to a team. The view gets only the server message, so it has to remember
     * which action it started in order to read resultSuccess.
     */
    public void team_apply(HashMap map) {
        addDisposable(apiServer.team_apply(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // Only code 0 counts as success. Any other code, positive or negative, is treated
                // as a failure.
                if (model.getCode() == 0) {
                    baseView.resultSuccess(model.getMsg());
                } else {
                    baseView.resultFaild(model.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                // The null check skips reporting the error when the presenter holds no view.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Only the records of the paged Base reach the view. Any paging fields the wrapper carries are
     * not passed on.
     */
    public void my_team_list(HashMap map) {
        addDisposable(apiServer.my_team_list(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                if (model.getCode() == 0) {
                    // This is an unchecked cast, so the data must already have been deserialized
                    // as Base<Team>. Any other type fails with a ClassCastException when
                    // getRecords is used.
                    Base<Team> params = (Base<Team>) model.getData();
                    List<Team> params_list = params.getRecords();
                    ((MineTeamView)baseView).teamList(params_list);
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
     * Details are read as a ClubInfo, not a Team, and delivered through teamInfo.
     */
    public void team_detail(HashMap map) {
        addDisposable(apiServer.team_detail(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                if (model.getCode() == 0) {
                    ClubInfo clubInfo=(ClubInfo)model.getData();
                    ((MineTeamView)baseView).teamInfo(clubInfo);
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
     * Uses the same teamList callback as my_team_list. A screen that sends both requests cannot
     * tell from the callback which list arrived, so it must track which request it made last.
     */
    public void team_unjoin_list(HashMap map) {
        addDisposable(apiServer.team_unjoin_list(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                if (model.getCode() == 0) {
                    Base<Team> params = (Base<Team>) model.getData();
                    List<Team> params_list = params.getRecords();
                    ((MineTeamView)baseView).teamList(params_list);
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
     * Dismissing a team reports through resultSuccess and resultFaild in the same way as
     * team_apply.
     */
    public void team_dismiss(HashMap map) {
        addDisposable(apiServer.team_dismiss(map), new BaseObserver(baseView) {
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
     * Leaving a team shares that message-only result path, so the view decides what to refresh
     * afterwards.
     */
    public void team_exit(HashMap map) {
        addDisposable(apiServer.team_exit(map), new BaseObserver(baseView) {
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
     * Joining a team reports its outcome only through the server message.
     */
    public void team_join(HashMap map) {
        addDisposable(apiServer.team_join(map), new BaseObserver(baseView) {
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
     * Saves team changes. Success brings only the message back and no updated team.
     */
    public void team_update(HashMap map) {
        addDisposable(apiServer.team_update(map), new BaseObserver(baseView) {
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
