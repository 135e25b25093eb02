/*
 * Sends every order-related request for OrderView: paged order lists, single-order details, and
 * write actions such as cancel, comment, delete, refund and trainer_sign. Each method forwards its
 * map unchanged to one apiServer call through addDisposable and checks the reply code. On 0, list
 * calls unwrap the paged records into orderList, detail calls pass the OrderModel to orderInfo,
 * and write calls pass the server message to resultSuccess; any other code goes to resultFaild.
 * Because several requests share each of these callbacks, the view must track which request is in
 * flight. Request failures go to showError only when baseView is non-null.
 */
package com.cyrolio.Mine.Presenter;

import com.cyrolio.Base.mvp.Base;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Mine.Model.OrderModel;
import com.cyrolio.Mine.View.OrderView;

import java.util.HashMap;
import java.util.List;

public class OrderPresenter extends BasePresenter<OrderView> {


    public OrderPresenter(OrderView baseView) {
        super(baseView);
    }

    /**
     * Unwraps the records of the paged Base wrapper and sends them to orderList.
     */
    public void order_list(HashMap map) {
        addDisposable(apiServer.order_list(map), new BaseObserver<BaseModel<Base<OrderModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Base<OrderModel>> model) {
                if (model.getCode() == 0) {
                    // A code-0 reply must carry data, since getRecords is called on it without a
                    // check.
                    List<OrderModel> orderModels = model.getData().getRecords();
                    ((OrderView) baseView).orderList(orderModels);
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
     * Passes the single OrderModel of a code-0 reply to orderInfo, the same callback used by
     * team_order_info and active_order_details.
     */
    public void trainer_order_info(HashMap map) {
        addDisposable(apiServer.trainer_order_info(map), new BaseObserver<BaseModel<OrderModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<OrderModel> model) {
                if (model.getCode() == 0) {
                    OrderModel data = model.getData();
                    baseView.orderInfo(data);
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
     * Write action; on code 0 only the reply message reaches resultSuccess.
     */
    public void order_cancel(HashMap map) {
        addDisposable(apiServer.order_cancel(map), new BaseObserver<BaseModel<String>>(baseView) {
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
     * Same handling as order_cancel, sent against teamTraining_cancel.
     */
    public void teamTraining_cancel(HashMap map) {
        addDisposable(apiServer.teamTraining_cancel(map), new BaseObserver<BaseModel<String>>(baseView) {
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
     * Same handling as order_cancel, sent against active_order_cancel; all three cancel calls
     * share resultSuccess.
     */
    public void active_order_cancel(HashMap map) {
        addDisposable(apiServer.active_order_cancel(map), new BaseObserver<BaseModel<String>>(baseView) {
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
     * The payload is typed Object because only the message is used; on code 0 it goes to
     * resultSuccess.
     */
    public void order_comment(HashMap map) {
        addDisposable(apiServer.order_comment(map), new BaseObserver<BaseModel<Object>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Object> model) {
                if (model.getCode() == 0) {
                    baseView.resultSuccess(model.getMsg().toString());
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
     * Feeds the same orderList callback as order_list and active_order_list, so the view receives
     * these records with no marker of which list they belong to.
     */
    public void user_team_order_list(HashMap map) {
        addDisposable(apiServer.user_team_order_list(map), new BaseObserver<BaseModel<Base<OrderModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Base<OrderModel>> model) {
                if (model.getCode() == 0) {
                    List<OrderModel> orderModels = model.getData().getRecords();
                    ((OrderView) baseView).orderList(orderModels);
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
     * Team variant of trainer_order_info, reporting through the same orderInfo callback.
     */
    public void team_order_info(HashMap map) {
        addDisposable(apiServer.team_order_info(map), new BaseObserver<BaseModel<OrderModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<OrderModel> model) {
                if (model.getCode() == 0) {
                    OrderModel data = model.getData();
                    baseView.orderInfo(data);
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
     * Delete request whose success is reported only as the server message through resultSuccess.
     */
    public void train_order_delete(HashMap map) {
        addDisposable(apiServer.train_order_delete(map), new BaseObserver<BaseModel<String>>(baseView) {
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
     * Same handling as train_order_delete, sent against active_order_delete.
     */
    public void active_order_delete(HashMap map) {
        addDisposable(apiServer.active_order_delete(map), new BaseObserver<BaseModel<String>>(baseView) {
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
     * Refund request that follows the same code-0 rule and reports through resultSuccess or
     * resultFaild.
     */
    public void order_refund(HashMap map) {
        addDisposable(apiServer.order_refund(map), new BaseObserver<BaseModel<String>>(baseView) {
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
     * Sends the caller's map to trainer_sign; the reply message goes to resultSuccess on code 0
     * and to resultFaild otherwise.
     */
    public void trainer_sign(HashMap map) {
        addDisposable(apiServer.trainer_sign(map), new BaseObserver<BaseModel<String>>(baseView) {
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
     * Paged list whose records go to orderList, just like order_list.
     */
    public void active_order_list(HashMap map) {
        addDisposable(apiServer.active_order_list(map), new BaseObserver<BaseModel<Base<OrderModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Base<OrderModel>> model) {
                if (model.getCode() == 0) {
                    List<OrderModel> orderModels = model.getData().getRecords();
                    ((OrderView) baseView).orderList(orderModels);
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
     * Passes the active order's OrderModel to orderInfo, so its result looks the same to the view
     * as the other detail calls.
     */
    public void active_order_details(HashMap map) {
        addDisposable(apiServer.active_order_details(map), new BaseObserver<BaseModel<OrderModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<OrderModel> model) {
                if (model.getCode() == 0) {
                    OrderModel data = model.getData();
                    baseView.orderInfo(data);
                } else {
                    baseView.resultFaild(model.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                // Failures are reported only while a view is attached.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
