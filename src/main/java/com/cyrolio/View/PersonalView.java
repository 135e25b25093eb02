/*
 * Callbacks for another user's page: profile data, a page of works, a message, a failure message
 * and chat info; PersonalPageActivity reloads the profile on each message.
 */
package com.cyrolio.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Model.ChatInfo;
import com.cyrolio.Model.Video.Personal;
import com.cyrolio.Model.WorksInfo;

public interface PersonalView extends BaseView {

    void resultSuccess(Personal personal);

    void resultSuccess(WorksInfo info);

    void resultSuccess(String msg);

    void resultFaild(String msg);

    void resultChat(ChatInfo info);
}
