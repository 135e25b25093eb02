/*
 * Screen callbacks for member lists: success and failure messages and one page of members;
 * DelMemberActivity implements it.
 */
package com.cyrolio.Club.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Club.Model.ClubMember;

import java.util.List;

public interface ClubMemberView extends BaseView {

    void resultSuccess(String msg);
    void resultFaild(String msg);
    void clubList_memner(List<ClubMember> models);
}
