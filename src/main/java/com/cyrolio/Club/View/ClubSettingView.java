/*
 * Screen callbacks carrying only a success or failure message.
 */
package com.cyrolio.Club.View;

import com.cyrolio.Base.mvp.BaseView;

public interface ClubSettingView extends BaseView {

    void resultSuccess(String msg);
    void resultFaild(String msg);
}
