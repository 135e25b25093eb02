/*
 * Declares what the follow screen receives beyond BaseView: a success or failure message, a
 * FindModel list delivered together with an int flag, and a FindFriends recommendation list.
 */
package com.cyrolio.HomePage.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.HomePage.Model.FindFriends;
import com.cyrolio.HomePage.Model.FindModel;

import java.util.List;

/**
 * @description 关注
 */
public interface AttentionView extends BaseView {

    void resultFaild(String msg);

    void resultSuccess(String msg);

    void attentionList(List<FindModel> models, int flag);

    void recommendList(List<FindFriends> models);

}
