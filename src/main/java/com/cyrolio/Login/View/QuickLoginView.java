/*
 * Callbacks through which QuickLoginPresenter reports the quick-login outcome to its screen.
 */
package com.cyrolio.Login.View;

import com.cyrolio.Base.mvp.BaseView;

public interface QuickLoginView extends BaseView {
    void resultSuccess(String msg);

    void resultFaild(String msg);
}
