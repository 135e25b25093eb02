/*
 * Callbacks for AdvanceOrderPresenter: an order id from the advance-order request and payment text
 * from create_order.
 */
package com.cyrolio.Practice.View;

import com.cyrolio.Base.mvp.BaseView;

public interface AdvanceOrderView extends BaseView {
    void resultSuccess(String msg);

    void resultFaild(String msg);

    void resultOrder(String info);

    void resultPay(String info);
}
