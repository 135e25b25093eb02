/*
 * Fetches collection categories and a paged collection list for CollectionView through apiServer
 * calls managed by addDisposable. Results with code 0 go to the view, and the messages of other
 * codes go to resultFaild.
 */
package com.cyrolio.Mine.Presenter;

import com.cyrolio.Base.mvp.Base;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Mine.View.CollectionView;

import java.util.HashMap;
import java.util.List;

public class CollectionPresenter extends BasePresenter<CollectionView> {
    public CollectionPresenter(CollectionView view) {
        super(view);
    }

    /**
     * The category payload is itself a list and is passed through as it is.
     */
    public void collect_type() {
        addDisposable(apiServer.collect_type(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                if (model.getCode() == 0) {
                    List list = (List) model.getData();
                    baseView.collectType(list);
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
     * The paged payload is a Base wrapper; only its records list reaches collectList, and no other
     * paging fields of Base are forwarded.
     */
    public void collect_list(HashMap map) {
        addDisposable(apiServer.collect_list(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                if (model.getCode() == 0) {
                    Base base = (Base) model.getData();
                    List list = base.getRecords();
                    baseView.collectList(list);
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
