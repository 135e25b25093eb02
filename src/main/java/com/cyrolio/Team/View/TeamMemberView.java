/*
 * Callbacks TeamMemberPresenter uses to deliver member records, or the server message when the
 * code is not 0.
 */
package com.cyrolio.Team.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Club.Model.ClubMember;

import java.util.List;

public interface TeamMemberView extends BaseView {
    void resultSuccess(String msg);

    void resultFaild(String msg);

    void memberList(List<ClubMember> list);

}
