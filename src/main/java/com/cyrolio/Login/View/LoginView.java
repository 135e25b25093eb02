/*
 * Callbacks through which LoginPresenter reports login and code-request outcomes.
 */
package com.cyrolio.Login.View;

import com.cyrolio.Base.mvp.BaseView;

public interface LoginView extends BaseView {
    void resultSuccess(String msg);

    void resultFaild(String msg);

    void loginCode(String msg);
}
