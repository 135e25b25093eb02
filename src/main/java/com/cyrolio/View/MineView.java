/*
 * Callbacks for the user's own page: the loaded user, a failure message or a bind message.
 */
package com.cyrolio.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Model.user.User;

public interface MineView extends BaseView {

    void resultSuccess(User user);

    void resultFaild(String msg);

    void resultBind(String msg);
}
