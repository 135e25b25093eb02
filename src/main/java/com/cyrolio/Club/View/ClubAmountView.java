/*
 * Screen callbacks for a club account: success and failure messages, the account summary and a
 * list of its records.
 */
package com.cyrolio.Club.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Mine.Model.Account;
import com.cyrolio.Mine.Model.AccountRecord;

import java.util.List;

public interface ClubAmountView extends BaseView {

    void resultSuccess(String msg);
    void resultFaild(String msg);
    void amountInfo(Account model);
    void amountList(List<AccountRecord> models);
}
