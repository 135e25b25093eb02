/*
 * Callbacks where resultPay is a third string callback beside success and failure; orderList and
 * orderInfo share the OrderModel type.
 */
package com.cyrolio.Mine.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Mine.Model.OrderModel;

import java.util.List;

public interface OrderView extends BaseView {
    void resultSuccess(String model);
    void resultFaild(String msg);
    void resultPay(String model);
    void orderList(List<OrderModel> models);
    void orderInfo(OrderModel models);
}
