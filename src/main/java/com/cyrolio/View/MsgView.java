/*
 * Callbacks for the message screen: success and failure texts, fans data, follow data, and chat
 * info paired with an id.
 */
package com.cyrolio.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Model.ChatInfo;
import com.cyrolio.Model.Video.Fans;
import com.cyrolio.Model.Video.Follow;

public interface MsgView extends BaseView {

    void resultSuccess(String msg);

    void resultFaild(String msg);

    void resultFans(Fans fans);

    void resultFollow(Follow follow);

    void resultChat(ChatInfo info, String id);
}
