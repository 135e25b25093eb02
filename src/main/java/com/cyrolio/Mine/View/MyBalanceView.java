/*
 * Callbacks that report outcomes and deliver an Account, a list of AccountRecord, and a Withdrawal
 * result.
 */
package com.cyrolio.Mine.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Mine.Model.Account;
import com.cyrolio.Mine.Model.AccountRecord;
import com.cyrolio.Mine.Model.Withdrawal;

import java.util.List;

public interface MyBalanceView extends BaseView {
    void resultSuccess(String model);
    void resultFaild(String msg);
    void accountInfo(Account model);
    void accountRecord(List<AccountRecord> models);
    /**
     * The method name is capitalized and identical to its parameter type, so implementations must
     * use this exact spelling.
     */
    void Withdrawal(Withdrawal withdrawal);
}
