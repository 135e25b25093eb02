/*
 * Fetches chat banner data for the conversation screen. chat_banner sends the map to the API
 * through an observer registered with addDisposable. On code 0 it passes the ChatBanner to the
 * view. Any other code, or a network error while the view is attached, goes to showError.
 */
package com.cyrolio.Rong;

import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Model.ChatBanner;

import java.util.HashMap;

public class ConversationPresenter extends BasePresenter<ConversationView> {

    public ConversationPresenter(ConversationView baseView) {
        super(baseView);
    }

    public void chat_banner(HashMap<String,Object> map) {
        addDisposable(apiServer.chat_banner(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                if (model.getCode() == 0){
                    // getData() must hold a ChatBanner for this response, or the cast throws.
                    ChatBanner chatBanner = (ChatBanner) model.getData();
                    baseView.chatBanner(chatBanner);
                }else {
                    baseView.showError(model.getMsg());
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
