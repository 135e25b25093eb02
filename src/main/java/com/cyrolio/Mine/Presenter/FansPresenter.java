/*
 * Loads paged user lists for FansView. Both methods unwrap a Base payload to its records and call
 * fansList, so the callback alone does not tell the view which request produced the list; callers
 * must keep track of that themselves.
 */
package com.cyrolio.Mine.Presenter;

import com.cyrolio.Base.mvp.Base;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Mine.View.FansView;

import java.util.HashMap;
import java.util.List;

public class FansPresenter extends BasePresenter<FansView> {
    public FansPresenter(FansView view) {
        super(view);
    }

    /**
     * map carries the paging parameters as the caller gives them; a non-zero code sends the server
     * message to resultFaild.
     */
    public void user_fans_list(HashMap map) {
        addDisposable(apiServer.user_fans_list(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                if (model.getCode() == 0) {
                    Base base = (Base) model.getData();
                    List list = base.getRecords();
                    baseView.fansList(list);
                } else {
                    baseView.resultFaild(model.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Follow list: same unwrapping and same fansList callback as user_fans_list.
     */
    public void user_follow_list(HashMap map) {
        addDisposable(apiServer.user_follow_list(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                if (model.getCode() == 0) {
                    Base base = (Base) model.getData();
                    List list = base.getRecords();
                    baseView.fansList(list);
                } else {
                    baseView.resultFaild(model.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
