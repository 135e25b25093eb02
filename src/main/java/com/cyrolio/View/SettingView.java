/*
 * Callbacks for settings: a success or a failure message.
 */
package com.cyrolio.View;

import com.cyrolio.Base.mvp.BaseView;

public interface SettingView extends BaseView {

    void resultSuccess(String msg);

    void resultFaild(String msg);
}
