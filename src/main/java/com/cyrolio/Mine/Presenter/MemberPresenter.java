/*
 * Requests membership card data for MemberView: card lists, venues, the user's card details,
 * purchase and usage records, city and area lists, and the entrance code. Every method subscribes
 * to an apiServer call through addDisposable and forwards the payload to a view callback when the
 * code is 0. Otherwise it passes the server message to resultFaild, and request errors go to
 * showError if a view is set. Payloads come in three shapes: plain lists, Base wrappers whose
 * records are forwarded, and single objects.
 */
package com.cyrolio.Mine.Presenter;

import com.cyrolio.Base.mvp.Base;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Mine.Model.UserMember;
import com.cyrolio.Mine.View.MemberView;

import java.util.HashMap;
import java.util.List;

public class MemberPresenter extends BasePresenter<MemberView> {

    public MemberPresenter(MemberView view) {
        super(view);
    }

    /**
     * Takes no parameters; the payload is a plain list given to cardList.
     */
    public void card_list() {
        addDisposable(apiServer.card_list(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                if (model.getCode() == 0) {
                    List list = (List) model.getData();
                    baseView.cardList(list);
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
     * Paged venue request: the Base wrapper is unwrapped and only its records go to venueList.
     */
    public void card_venue_list(HashMap map) {
        addDisposable(apiServer.card_venue_list(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                if (model.getCode() == 0) {
                    Base base = (Base) model.getData();
                    List list = base.getRecords();
                    baseView.venueList(list);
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
     * The payload is cast to UserMember for memberInfo; a payload of another type throws
     * ClassCastException inside onSuccess.
     */
    public void user_card_details() {
        addDisposable(apiServer.user_card_details(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                if (model.getCode() == 0) {
                    UserMember userMember = (UserMember) model.getData();
                    baseView.memberInfo(userMember);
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
     * Purchase history uses the paged Base shape and forwards its records to buyRecords.
     */
    public void buy_card_records(HashMap map) {
        addDisposable(apiServer.buy_card_records(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                if (model.getCode() == 0) {
                    Base base = (Base) model.getData();
                    List list = base.getRecords();
                    baseView.buyRecords(list);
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
     * Here resultSuccess carries data: it receives the payload's toString, not the server message,
     * so the view gets the entrance code text through it. A null payload throws
     * NullPointerException before the view is called.
     */
    public void entrance_code() {
        addDisposable(apiServer.entrance_code(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                if (model.getCode() == 0) {
                    baseView.resultSuccess(model.getData().toString());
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
     * Unlike buy_card_records, this history payload is a plain list, not a Base wrapper, and goes
     * straight to cardRecords.
     */
    public void card_history(HashMap map) {
        addDisposable(apiServer.card_history(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                if (model.getCode() == 0) {
                    List base = (List)model.getData();
                     baseView.cardRecords(base);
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
     * The method name differs from the endpoint's: it calls card_city_list and sends the resulting
     * list to cardCity.
     */
    public void card_city(HashMap map){
        addDisposable(apiServer.card_city_list(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                if (model.getCode() == 0) {
                    List base = (List) model.getData();
                    baseView.cardCity(base);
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
     * Calls card_area_list with the caller's query parameters and forwards the list to cardArea.
     */
    public void card_area(HashMap map){
        addDisposable(apiServer.card_area_list(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                if (model.getCode() == 0) {
                    List base = (List) model.getData();
                    baseView.cardArea(base);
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
