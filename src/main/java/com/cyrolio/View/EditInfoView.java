/*
 * Callbacks for profile editing: success, failure and bind messages.
 */
package com.cyrolio.View;

import com.cyrolio.Base.mvp.BaseView;

public interface EditInfoView extends BaseView {

    void resultSuccess(String msg);

    void resultFaild(String msg);

    void resultBind(String msg);
}
