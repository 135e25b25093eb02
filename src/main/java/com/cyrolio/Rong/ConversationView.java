/*
 * Callbacks through which ConversationPresenter passes request results back to the chat screen.
 */
package com.cyrolio.Rong;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Model.ChatBanner;

public interface ConversationView extends BaseView {
    void resultSuccess(String msg);
    void resultFaild(String error);
    void chatBanner(ChatBanner chatBanner);
}
