/*
 * Outcome callbacks, plus userInfo, which hands a presenter-fetched UserModel to the screen.
 */
package com.cyrolio.Mine.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Mine.Model.UserModel;

public interface MineView extends BaseView {
    void resultSuccess(String model);
    void resultFaild(String msg);
    void userInfo(UserModel model);
}
