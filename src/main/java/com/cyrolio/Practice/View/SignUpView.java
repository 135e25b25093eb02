/*
 * Receiver for SignUpPresenter; signupList takes the FansModel lists from both of its requests,
 * and resultFaild takes server messages.
 */
package com.cyrolio.Practice.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Mine.Model.FansModel;

import java.util.List;

public interface SignUpView extends BaseView {
    void resultSuccess(String msg);

    void resultFaild(String msg);

    void signupList(List<FansModel> fans);
}
