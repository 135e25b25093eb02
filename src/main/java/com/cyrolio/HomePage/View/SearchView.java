/*
 * Declares how search results reach the screen beyond BaseView: a success or failure message,
 * matching users as FindFriends, and dynamic entries as FindModel.
 */
package com.cyrolio.HomePage.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.HomePage.Model.FindFriends;
import com.cyrolio.HomePage.Model.FindModel;

import java.util.List;

/**
 * @description 搜索
 */
public interface SearchView extends BaseView {

    void resultFaild(String msg);

    void resultSuccess(String msg);

    void userList(List<FindFriends> models);

    void dynamicList(List<FindModel> models);

}
