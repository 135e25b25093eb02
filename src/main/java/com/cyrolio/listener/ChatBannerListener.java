/*
 * Callback that receives the UserTrainingsBean of a clicked banner.
 */
package com.cyrolio.listener;

import com.cyrolio.Model.UserTrainingsBean;

public interface ChatBannerListener {
    void bannerClick(UserTrainingsBean ut_id);
}
