/*
 * Declares the results the discover screen receives beyond BaseView: success and failure messages,
 * plus separate lists of banners, FindFriends entries and recommended FindModel entries.
 */
package com.cyrolio.HomePage.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.HomePage.Model.FindFriends;
import com.cyrolio.HomePage.Model.FindModel;
import com.cyrolio.Model.BannerModel;

import java.util.List;

/**
 * @description 发现
 */
public interface FindView extends BaseView {

    void resultFaild(String msg);

    void resultSuccess(String msg);

    void bannerList(List<BannerModel> models);

    void friendsList(List<FindFriends> models);

    void recommendList(List<FindModel> models);

}
