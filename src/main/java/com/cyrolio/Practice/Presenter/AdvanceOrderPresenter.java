/*
 * Sends the two requests of the advance-order screen and routes each reply to AdvanceOrderView.
 * Each method passes its parameter map to the matching apiServer call through addDisposable, with
 * a BaseObserver bound to the same view. A reply with code 0 goes to a result callback, any other
 * code sends the server message to resultFaild, and request errors reach showError only while the
 * view is non-null.
 */
package com.cyrolio.Practice.Presenter;

import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Mine.Model.TrainerOrder;
import com.cyrolio.Practice.View.AdvanceOrderView;

import java.util.HashMap;

public class AdvanceOrderPresenter extends BasePresenter<AdvanceOrderView> {
    public AdvanceOrderPresenter(AdvanceOrderView baseView) {
        super(baseView);
    }

    /**
     * On code 0 the data is cast to TrainerOrder and only its id reaches resultOrder; the cast
     * relies on the reply data having been parsed into that type.
     */
    public void training_advance_order(HashMap map) {
        addDisposable(apiServer.training_advance_order(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel be) {
                if (be.getCode() == 0) {
                    TrainerOrder order = (TrainerOrder) be.getData();
                    baseView.resultOrder(order.getId());
                } else {
                    baseView.resultFaild(be.getMsg());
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
     * On code 0 the reply data is turned into text with toString and passed to resultPay, so a
     * reply with null data would throw here.
     */
    public void create_order(HashMap map) {
        addDisposable(apiServer.create_order(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel be) {
                if (be.getCode() == 0) {
                    baseView.resultPay(be.getData().toString());
                } else {
                    baseView.resultFaild(be.getMsg());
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
