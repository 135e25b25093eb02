/*
 * Callbacks for the home screen: works, a message, sport lists in a map keyed by strings together
 * with a key list, a failure message, the user, chat info paired with an id, and nullSport, which
 * carries only a city name.
 */
package com.cyrolio.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Model.ChatInfo;
import com.cyrolio.Model.Sport;
import com.cyrolio.Model.WorksInfo;
import com.cyrolio.Model.user.User;

import java.util.HashMap;
import java.util.List;

public interface HomeView extends BaseView {

    void resultSuccess(WorksInfo info);

    void resultSuccess(String msg);

    void resultSuccess(HashMap<String, List<Sport>> map, List<String> keys);

    void resultFaild(String msg);

    void resultUser(User user);

    void resultChat(ChatInfo info, String id);

    void nullSport(String cityName);
}
