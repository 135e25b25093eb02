/*
 * Sends the balance screen's network requests and routes each reply to a MyBalanceView callback.
 * Each public method passes one apiServer request and its observer to addDisposable, so the result
 * arrives later through the view rather than as a return value. A reply whose code is 0 counts as
 * success, and its data or message goes to the matching view method. Any other code sends the
 * server message to resultFaild, and a request-level failure reaches onError, which calls
 * showError only when baseView is non-null. The methods share only the inherited apiServer and
 * baseView, and they can be called in any order.
 */
package com.cyrolio.Mine.Presenter;

import com.cyrolio.Base.mvp.Base;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Mine.Model.Account;
import com.cyrolio.Mine.Model.AccountRecord;
import com.cyrolio.Mine.Model.Withdrawal;
import com.cyrolio.Mine.View.MyBalanceView;

import java.util.HashMap;
import java.util.List;

public class MyBalancePresenter extends BasePresenter<MyBalanceView> {


    /**
     * Hands the view to BasePresenter; every observer below reads it back as baseView, both to
     * build the BaseObserver and to deliver results.
     */
    public MyBalancePresenter(MyBalanceView baseView) {
        super(baseView);
    }

    /**
     * Requests the account summary without parameters and passes the Account payload of a code-0
     * reply straight to accountInfo.
     */
    public void account_details() {
        addDisposable(apiServer.account_details(), new BaseObserver<BaseModel<Account>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Account> model) {
                if (model.getCode() == 0) {
                    Account detailsInfo = model.getData();
                    baseView.accountInfo(detailsInfo);
                } else {
                    baseView.resultFaild(model.getMsg());
                }
            }

            // The null check means a failure that arrives with no view attached is dropped rather
            // than reported.
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Sends the caller's map unchanged as the request parameters and unwraps the paged Base
     * wrapper, so only its records list reaches accountRecord.
     */
    public void account_record_list(HashMap map) {
        addDisposable(apiServer.account_record_list(map), new BaseObserver<BaseModel<Base<AccountRecord>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Base<AccountRecord>> model) {
                if (model.getCode() == 0) {
                    // A code-0 reply must carry data here, because getRecords is called on it
                    // without a check.
                    List<AccountRecord> infoList = model.getData().getRecords();
                    ((MyBalanceView) baseView).accountRecord(infoList);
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
     * Submits a withdrawal with the caller's parameters; on code 0 only the server message is
     * used, going to resultSuccess, and the String payload is not read.
     */
    public void withdraw(HashMap map) {
        addDisposable(apiServer.withdraw(map), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                if (model.getCode() == 0) {
                    baseView.resultSuccess(model.getMsg());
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
     * Same flow as withdraw but against club_withdraw, so both report through resultSuccess and
     * resultFaild and the view cannot tell from the callback which request answered.
     */
    public void club_withdraw(HashMap map) {
        addDisposable(apiServer.club_withdraw(map), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                if (model.getCode() == 0) {
                    baseView.resultSuccess(model.getMsg());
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
     * Fetches one account record's details and hands the Withdrawal payload to the view's
     * Withdrawal callback.
     */
    public void account_record_details(HashMap map) {
        addDisposable(apiServer.account_record_details(map), new BaseObserver<BaseModel<Withdrawal>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Withdrawal> model) {
                if (model.getCode() == 0) {
                    Withdrawal withdrawal = model.getData();
                    baseView.Withdrawal(withdrawal);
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
     * Calls the record_details endpoint, not account_record_details, yet delivers to the same
     * Withdrawal callback; a screen that issues both requests must track itself which one is
     * pending.
     */
    public void withdraw_details(HashMap map) {
        addDisposable(apiServer.record_details(map), new BaseObserver<BaseModel<Withdrawal>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Withdrawal> model) {
                if (model.getCode() == 0) {
                    Withdrawal withdrawal = model.getData();
                    baseView.Withdrawal(withdrawal);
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
