/*
 * Callbacks for shop orders: success and failure messages, an express result, a page of orders,
 * one order's details and a payment key string. SearchOrderActivity uses only getOrder and
 * resultFaild.
 */
package com.cyrolio.View;

import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.Model.Express.Result;
import com.cyrolio.Model.goodsorder.OrderDetails;
import com.cyrolio.Model.goodsorder.Records;

public interface OrderView extends BaseView {

    void resultSuccess(String msg);

    void resultFaild(String msg);

    void getExpress(Result result);

    void getOrder(Records records);

    void getOrderInfo(OrderDetails details);

    void getPaykey(String key);
}
