/*
 * Outcome callbacks, a separate resultCode string callback beside resultSuccess, and userInfo for
 * a UserModel.
 */
package com.cyrolio.Mine.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Mine.Model.UserModel;

public interface MyInfoView extends BaseView {
    void resultSuccess(String model);
    void resultFaild(String msg);
    void resultCode(String model);
    void userInfo(UserModel model);
}
