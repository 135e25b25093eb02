/*
 * Outcome callbacks only: a success message or a failure message from a presenter.
 */
package com.cyrolio.Mine.View;

import com.cyrolio.Base.mvp.BaseView;

public interface FeedBackView extends BaseView {
    void resultSuccess(String model);
    void resultFaild(String msg);
}
