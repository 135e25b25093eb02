/*
 * Loads a club's account balance and its list of balance records for ClubAmountView. Each method
 * sends the caller's map through apiServer, treats code 0 as success and hands the typed data to
 * the view, while other codes go to resultFaild and request errors to showError.
 */
package com.cyrolio.Club.Presenter;

import com.cyrolio.Base.mvp.Base;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Club.View.ClubAmountView;
import com.cyrolio.Mine.Model.Account;
import com.cyrolio.Mine.Model.AccountRecord;

import java.util.HashMap;
import java.util.List;

public class ClubAmountPresenter extends BasePresenter<ClubAmountView> {


    public ClubAmountPresenter(ClubAmountView baseView) {
        super(baseView);
    }


    /**
     * 账户余额
     * @param map
     */
    public void club_account_details(HashMap map){
        addDisposable(apiServer.club_account_details(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode()==0){
                    // The balance reply is a single object cast directly to Account from the Mine
                    // model package.
                    Account account = (Account) baseModel.getData();
                    baseView.amountInfo(account);
                }else {
                    baseView.resultFaild(baseModel.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 余额记录
     * @param map
     */
    public void club_account_records(HashMap map){
        addDisposable(apiServer.club_account_records(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode()==0){
                    // Records arrive wrapped in a Base object; only getRecords is passed on, typed
                    // as AccountRecord entries.
                    Base baseData = (Base)baseModel.getData();
                    List<AccountRecord> accountList = baseData.getRecords();
                    baseView.amountList(accountList);
                }else {
                    baseView.resultFaild(baseModel.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                // A failure is shown only while the view is still non-null; otherwise it is
                // dropped.
                if (baseView!=null){
                    baseView.showError(msg);
                }
            }
        });
    }
}
