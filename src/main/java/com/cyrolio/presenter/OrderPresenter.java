/*
 * Handles order work for an OrderView: express tracking, order creation from an Order or a raw
 * map, paged listing, cancel, delete, pay, confirm and detail lookup. Most methods build a path by
 * appending the order id or tracking number to a fixed prefix and pass the apiServer Observable to
 * addDisposable with a BaseObserver. On code 200 they hand typed data or text to a view callback.
 * Any other code goes to resultFaild with the server message.
 */
package com.cyrolio.presenter;

import android.util.Log;

import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Model.Express.Result;
import com.cyrolio.Model.Order;
import com.cyrolio.Model.goodsorder.OrderDetails;
import com.cyrolio.Model.goodsorder.Records;
import com.cyrolio.View.OrderView;

import java.util.HashMap;

import io.reactivex.Observable;

public class OrderPresenter extends BasePresenter<OrderView> {

    //声明构造函数，传入UI层依附的接口，该接口用于处理请求返回结果的显示
    public OrderPresenter(OrderView mView) {
        super(mView);
    }

    /**
     * The tracking number becomes a path segment, so T100 gives "express/T100". A 200 reply passes
     * the Result to getExpress.
     */
    public void order_track(String trackingNo) {
        Observable<BaseModel<Result>> observable = apiServer.order_track_url("express/" + trackingNo);
        addDisposable(observable, new BaseObserver<BaseModel<Result>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Result> o) {
                if (o.getCode() == 200) {
                    Result data = o.getData();
                    baseView.getExpress(data);
                } else {
                    // Failure passes the server message, so the view receives the server's
                    // reason here.
                    baseView.resultFaild(o.getMsg());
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
     * On 200 the String data goes through toString() to resultSuccess, so the view receives the
     * server's returned data rather than the message.
     */
    public void order_url(Order order) {
        Observable<BaseModel<String>> observable = apiServer.order_url(order);
        addDisposable(observable, new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> o) {
                if (o.getCode() == 200) {
                    baseView.resultSuccess(o.getData().toString());
                } else {
                    baseView.resultFaild(o.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    // The message is also logged under tag "msg" after the view is notified, in
                    // both order_url overloads.
                    Log.e("msg", msg);
                }
            }
        });
    }

    /**
     * This overload takes an untyped map instead of an Order, so Java overload resolution picks
     * the map variant of apiServer.order_url. The response handling is identical.
     */
    public void order_url(HashMap order) {
        Observable<BaseModel<String>> observable = apiServer.order_url(order);
        addDisposable(observable, new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> o) {
                if (o.getCode() == 200) {
                    baseView.resultSuccess(o.getData().toString());
                } else {
                    baseView.resultFaild(o.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    Log.e("msg", msg);
                }
            }
        });
    }

    /**
     * page, status and keyword go straight to apiServer.getOrder, and the returned Records page is
     * handed whole to the view's getOrder.
     */
    public void getOrder(int page, String status, String keyword) {
        Observable<BaseModel<Records>> observable = apiServer.getOrder(page, status, keyword);
        addDisposable(observable, new BaseObserver<BaseModel<Records>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Records> o) {
                if (o.getCode() == 200) {
                    Records data = o.getData();
                    baseView.getOrder(data);
                } else {
                    baseView.resultFaild(o.getMsg());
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
     * The path is "user/order/cancel/<orderId>", so id 7 gives "user/order/cancel/7".
     */
    public void cancelOrder(String orderId) {
        Observable<BaseModel> observable = apiServer.cancel_order_url("user/order/cancel/" + orderId);
        addDisposable(observable, new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                if (o.getCode() == 200) {
                    baseView.resultSuccess(o.getMsg());
                } else {
                    baseView.resultFaild(o.getMsg());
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

    public void delOrder(String orderId) {
        // Delete uses the bare "user/order/<orderId>" path through apiServer.del_order_url; the
        // outcome handling matches cancelOrder.
        Observable<BaseModel> observable = apiServer.del_order_url("user/order/" + orderId);
        addDisposable(observable, new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                if (o.getCode() == 200) {
                    baseView.resultSuccess(o.getMsg());
                } else {
                    baseView.resultFaild(o.getMsg());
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
     * Reuses apiServer.cancel_order_url with a different path, so order 7 with payType 1 gives
     * "user/order/pay/7/1".
     */
    public void payOrder(String orderId, int payType) {
        Observable<BaseModel> observable = apiServer.cancel_order_url("user/order/pay/" + orderId + "/" + payType);
        addDisposable(observable, new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                if (o.getCode() == 200) {
                    // On 200 the untyped data is converted to a String and passed to getPaykey, so
                    // the view gets the server's data as text.
                    baseView.getPaykey(o.getData().toString());
                } else {
                    baseView.resultFaild(o.getMsg());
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
     * The path is "user/order/confirm/<orderId>". Success calls getPaykey as payOrder does, but
     * with the server message instead of the data, so a view handling getPaykey receives both
     * kinds of value.
     */
    public void confirmOrder(String orderId) {
        Observable<BaseModel<String>> observable = apiServer.confirm_order_url("user/order/confirm/" + orderId);
        addDisposable(observable, new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> o) {
                if (o.getCode() == 200) {

                    baseView.getPaykey(o.getMsg());
                } else {
                    baseView.resultFaild(o.getMsg());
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
     * Fetches one order from "user/order/info/<orderId>" and passes the OrderDetails to
     * getOrderInfo on 200.
     */
    public void getOrderInfo(String orderId) {
        Observable<BaseModel<OrderDetails>> observable = apiServer.OrderInfo_url("user/order/info/" + orderId);
        addDisposable(observable, new BaseObserver<BaseModel<OrderDetails>>(baseView) {
            @Override
            public void onSuccess(BaseModel<OrderDetails> o) {
                if (o.getCode() == 200) {
                    OrderDetails data = o.getData();
                    baseView.getOrderInfo(data);
                } else {
                    baseView.resultFaild(o.getMsg());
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
