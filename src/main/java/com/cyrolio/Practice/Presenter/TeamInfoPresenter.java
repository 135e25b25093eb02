/*
 * Runs the team detail screen's requests against TeamInfoView: loading one team, deleting,
 * creating an order, cancelling and verifying a barcode. Each method wraps its apiServer call in
 * addDisposable with a BaseObserver on the view. Code 0 picks a callback for that method, any
 * other code sends the server message to resultFaild, and errors go to showError while the view is
 * non-null. Only team_info reads the data field; the other four forward getMsg.
 */
package com.cyrolio.Practice.Presenter;

import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Mine.Model.TeamList;
import com.cyrolio.Practice.View.TeamInfoView;

import java.util.HashMap;

public class TeamInfoPresenter extends BasePresenter<TeamInfoView> {
    public TeamInfoPresenter(TeamInfoView baseView) {
        super(baseView);
    }

    /**
     * The data is cast to a single TeamList, not a page wrapper, and passed whole to teamInfo.
     */
    public void team_info(HashMap map) {
        addDisposable(apiServer.team_info(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel be) {
                if (be.getCode() == 0) {
                    TeamList teamList = (TeamList) be.getData();
                    baseView.teamInfo(teamList);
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
     * Success is reported with the server message through resultSuccess; the data field is not
     * read.
     */
    public void team_training_delete(HashMap map) {
        addDisposable(apiServer.team_training_delete(map), new BaseObserver(baseView) {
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

    /**
     * On code 0 the server message, not the data field, is passed to payType, so the view gets
     * whatever text the server put in msg.
     */
    public void team_order_create(HashMap map) {
        addDisposable(apiServer.team_order_create(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel be) {
                if (be.getCode() == 0) {
                    baseView.payType(be.getMsg());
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
     * A successful cancel is reported through barcode_verificate, the same callback the barcode
     * request uses, so the view handles both replies in one place.
     */
    public void train_active_cancel(HashMap map) {
        addDisposable(apiServer.train_active_cancel(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel be) {
                if (be.getCode() == 0) {
                    baseView.barcode_verificate(be.getMsg().toString());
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
     * Takes one id string rather than a map and passes it straight to the API; on code 0 the
     * message is converted with toString before it reaches the view.
     */
    public void barcode_verificate(String id) {
        addDisposable(apiServer.barcode_verificate(id), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel be) {
                if (be.getCode() == 0) {
                    baseView.barcode_verificate(be.getMsg().toString());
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
