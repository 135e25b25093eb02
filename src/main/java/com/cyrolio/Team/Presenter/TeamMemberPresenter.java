/*
 * Fetches a team's members through apiServer and hands the records of the paged reply to
 * TeamMemberView.memberList. A code other than 0 sends the server message to resultFaild, and a
 * transport error reaches showError only while a view is held.
 */
package com.cyrolio.Team.Presenter;

import com.cyrolio.Base.mvp.Base;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Club.Model.ClubMember;
import com.cyrolio.Team.View.TeamMemberView;

import java.util.HashMap;
import java.util.List;

public class TeamMemberPresenter extends BasePresenter<TeamMemberView> {
    public TeamMemberPresenter(TeamMemberView baseView) {
        super(baseView);
    }

    public void team_member(HashMap map) {
        // The public method calls the api method named team_menber and passes the map to it
        // unchanged.
        addDisposable(apiServer.team_menber(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                if (model.getCode() == 0) {
                    // This is an unchecked cast, so the data must already be deserialized as
                    // Base<ClubMember>, or a ClassCastException follows.
                    Base<ClubMember> params = (Base<ClubMember>) model.getData();
                    List<ClubMember> params_list = params.getRecords();
                    ((TeamMemberView)baseView).memberList(params_list);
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
