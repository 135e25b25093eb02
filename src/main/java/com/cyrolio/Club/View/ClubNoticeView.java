/*
 * Screen callbacks for club notices: success and failure messages, message and audit lists, and a
 * member review reply.
 */
package com.cyrolio.Club.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Club.Model.ClubMember;
import com.cyrolio.Club.Model.ClubMsg;

import java.util.List;

public interface ClubNoticeView extends BaseView {

    void resultSuccess(String msg);
    void resultFaild(String msg);
    void msgList(List<ClubMsg> models);
    void auditList(List<ClubMember> models);
    void memberReview(String msg);
}
