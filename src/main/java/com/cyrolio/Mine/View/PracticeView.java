/*
 * Driven by PracticePresenter with orders, account details and a training count.
 */
package com.cyrolio.Mine.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Mine.Model.Account;
import com.cyrolio.Mine.Model.TrainerOrder;

import java.util.List;

public interface PracticeView extends BaseView {
    void resultSuccess(String model);
    void resultFaild(String msg);
    void orderList(List<TrainerOrder> models);
    void accountInfo(Account account);
    /**
     * This takes a primitive int, so the presenter's Integer is unboxed when it is passed.
     */
    void skillsCount(int count);
}
