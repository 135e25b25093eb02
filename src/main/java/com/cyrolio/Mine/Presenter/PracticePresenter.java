/*
 * Loads a trainer's order list, the account details and a training count through apiServer, then
 * reports each to a PracticeView. Every call goes through addDisposable with a BaseObserver. Code
 * 0 routes the payload to orderList, accountInfo or skillsCount, and any other code routes the
 * server message to resultFaild. onError forwards to showError only while a view is attached.
 */
package com.cyrolio.Mine.Presenter;

import com.cyrolio.Base.mvp.Base;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Mine.Model.Account;
import com.cyrolio.Mine.Model.TrainerOrder;
import com.cyrolio.Mine.View.PracticeView;

import java.util.HashMap;
import java.util.List;

public class PracticePresenter extends BasePresenter<PracticeView> {

    public PracticePresenter(PracticeView view) {
        super(view);
    }

    public void trainer_order_list(HashMap map) {
        addDisposable(apiServer.trainer_order_list(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                if (model.getCode() == 0) {
                    List<TrainerOrder> records = ((Base<TrainerOrder>) model.getData()).getRecords();
                    baseView.orderList(records);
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

    public void account_details() {
        // Takes no parameters; apiServer builds the request alone.
        addDisposable(apiServer.account_details(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                if (model.getCode() == 0) {
                    // Here the payload is a single Account object, not a Base wrapper, so there
                    // are no records to unwrap.
                    Account data = (Account) model.getData();
                    baseView.accountInfo(data);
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

    public void training_count() {
        addDisposable(apiServer.training_count(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                if (model.getCode() == 0) {
                    // skillsCount takes an int, so this Integer is unboxed on the call; a null
                    // data value would throw NullPointerException there.
                    Integer data = (Integer) model.getData();
                    baseView.skillsCount(data);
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
