/*
 * Callbacks TeamInfoPresenter drives; barcode_verificate receives success messages from both the
 * cancel and barcode requests, and payType receives the order-create message.
 */
package com.cyrolio.Practice.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Mine.Model.TeamList;

public interface TeamInfoView extends BaseView {
    void resultSuccess(String msg);

    void resultFaild(String msg);

    void teamInfo(TeamList msg);

    void payType(String msg);

    void barcode_verificate(String msg);
}
