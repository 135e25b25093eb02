/*
 * Declares what the home page activity screen receives beyond BaseView: a success or failure
 * message, ActiveModel and BannerModel lists, a single ActiveModel, and a list of ActivitiesBean.
 */
package com.cyrolio.HomePage.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Club.Model.ActivitiesBean;
import com.cyrolio.HomePage.Model.ActiveModel;
import com.cyrolio.Model.BannerModel;

import java.util.List;

/**
 * @description 首页
 */
public interface ActiveView extends BaseView {

    void resultFaild(String msg);

    void resultSuccess(String msg);

    void activeList(List<ActiveModel> models);

    void activeBanner(List<BannerModel> models);

    void activeInfo(ActiveModel model);

    void clubactiveList(List<ActivitiesBean> models);

}
