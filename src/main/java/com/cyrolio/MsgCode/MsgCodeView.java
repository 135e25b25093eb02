package com.cyrolio.MsgCode;

import com.cyrolio.Base.mvp.BaseView;

/**
 * Callbacks from MsgCodePresenter for login success, a failure message and the code-sent message.
 */
public interface MsgCodeView extends BaseView {
    void resultSuccess(String msg);
    void resultFaild(String msg);
    void loginCode(String msg);
}
