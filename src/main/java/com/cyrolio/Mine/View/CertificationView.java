/*
 * Callbacks that report a request's success or failure message and deliver certification details
 * as an IdentityModel.
 */
package com.cyrolio.Mine.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Mine.Model.IdentityModel;

public interface CertificationView extends BaseView {
    void resultSuccess(String model);
    void resultFaild(String msg);
    void user_certification_info(IdentityModel model);
}
