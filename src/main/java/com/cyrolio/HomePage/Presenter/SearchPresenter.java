/*
 * Runs a search through apiServer.search_all and turns the paged result into a typed list of users
 * or posts, depending on the requested type. On code 0 the records go to userList or dynamicList,
 * other codes go to resultFaild, and request errors go to showError.
 */
package com.cyrolio.HomePage.Presenter;

import com.cyrolio.Base.mvp.Base;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.HomePage.Model.FindFriends;
import com.cyrolio.HomePage.Model.FindModel;
import com.cyrolio.HomePage.View.SearchView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class SearchPresenter extends BasePresenter<SearchView> {

    public SearchPresenter(SearchView baseViews) {
        super(baseViews);
    }

    /*** 查询 */
    public void search_list(final HashMap map) {
        addDisposable(apiServer.search_all(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                Gson gson = new Gson();
                Base base = (Base) baseModel.getData();
                if (baseModel.getCode() == 0) {
                    // map must contain a "type" entry. If its string form equals "4", users are
                    // selected; any other value, say "1", selects FindModel results.
                    if (map.get("type").toString().equals("4")) {
                        Type listType = new TypeToken<List<FindFriends>>() {}.getType();
                        // Writing the records back to JSON and parsing them with a TypeToken
                        // rebuilds them as FindFriends objects. The TypeToken keeps the generic
                        // element type, which a class literal would lose to erasure.
                        List<FindFriends> list = gson.fromJson(gson.toJson(base.getRecords()), listType);
                        baseView.userList(list);
                    } else {
                        Type listType = new TypeToken<List<FindModel>>() {}.getType();
                        List<FindModel> list = gson.fromJson(gson.toJson(base.getRecords()), listType);
                        baseView.dynamicList(list);
                    }
                } else {
                    baseView.resultFaild(baseModel.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null){
                    baseView.showError(msg);
                }
            }
        });
    }

}
