/*
 * Callbacks for login: success, failure and login messages and two kinds of bind message, each a
 * string.
 */
package com.cyrolio.View;

import com.cyrolio.Base.mvp.BaseView;

public interface LoginView extends BaseView {

    void resultSuccess(String msg);

    void resultFaild(String msg);

    void resultLogin(String msg);

    void resultBind(String msg);

    void resultyzmBind(String msg);
}
