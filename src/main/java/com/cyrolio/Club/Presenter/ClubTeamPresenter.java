/*
 * Loads a team list through apiServer.team_list and passes the records to ClubTeamView.teamList
 * when the response code is 0, or the server message to resultFaild otherwise; errors go to
 * showError while the view is set.
 */
package com.cyrolio.Club.Presenter;

import com.cyrolio.Base.mvp.Base;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Club.View.ClubTeamView;

import java.util.HashMap;
import java.util.List;

public class ClubTeamPresenter extends BasePresenter<ClubTeamView> {

    public ClubTeamPresenter(ClubTeamView baseView) {
        super(baseView);
    }

    public void team_list(HashMap<String,String>  params) {
        // Base is used as a raw type here, so getRecords() yields an untyped List and the view
        // receives it without element checks.
        addDisposable(apiServer.team_list(params), new BaseObserver<BaseModel<Base>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Base> baseBaseModel) {

                if (baseBaseModel.getCode() == 0) {
                    List list = baseBaseModel.getData().getRecords();
                    ((ClubTeamView) baseView).teamList(list);
                }
                else
                {
                    baseView.resultFaild(baseBaseModel.getMsg());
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
