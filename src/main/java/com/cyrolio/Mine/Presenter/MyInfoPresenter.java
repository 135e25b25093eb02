/*
 * Sends the profile screen's requests: loading user details, updating profile fields, mobile_code
 * and update_mobile, and bind_wechat and bind_sina. Each method forwards its map unchanged to the
 * apiServer call of the same name and reads the BaseModel reply. Code 0 goes to a success callback
 * on MyInfoView, any other code goes to resultFaild, and a failed request goes to showError when a
 * view is attached. Apart from the inherited view and apiServer, no state is kept between calls.
 */
package com.cyrolio.Mine.Presenter;

import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Mine.Model.UserModel;
import com.cyrolio.Mine.View.MyInfoView;

import java.util.HashMap;

public class MyInfoPresenter extends BasePresenter<MyInfoView> {


    public MyInfoPresenter(MyInfoView baseView) {
        super(baseView);
    }

    /**
     * Takes no parameters; a code-0 reply's UserModel is passed as is to userInfo.
     */
    public void user_details() {
        addDisposable(apiServer.user_details(), new BaseObserver<BaseModel<UserModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<UserModel> model) {
                if (model.getCode() == 0) {
                    UserModel detailsInfo = model.getData();
                    baseView.userInfo(detailsInfo);
                } else {
                    baseView.resultFaild(model.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                // Failures with no view attached are silently dropped by this check.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Only the server message of a code-0 reply is used, and it goes to resultSuccess; the String
     * payload is ignored.
     */
    public void update_user_info(HashMap map) {
        addDisposable(apiServer.update_user_info(map), new BaseObserver<BaseModel<String>>(baseView) {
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
     * Unlike the other write calls, success is reported through resultCode instead of
     * resultSuccess, so the view can handle this reply apart from the rest; the value passed is
     * the reply message, not the data field.
     */
    public void mobile_code(HashMap map) {
        addDisposable(apiServer.mobile_code(map), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                if (model.getCode() == 0) {
                    baseView.resultCode(model.getMsg());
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
     * Reports through resultSuccess just as update_user_info does, so a view that sends both
     * shares one success handler and must know which request is outstanding.
     */
    public void update_mobile(HashMap map) {
        addDisposable(apiServer.update_mobile(map), new BaseObserver<BaseModel<String>>(baseView) {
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
     * Forwards the caller's map to bind_wechat; a code-0 reply yields resultSuccess with the
     * server message.
     */
    public void bind_wechat(HashMap map) {
        addDisposable(apiServer.bind_wechat(map), new BaseObserver<BaseModel<String>>(baseView) {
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
     * Same flow as bind_wechat, sent against the bind_sina endpoint and reporting to the same
     * callbacks.
     */
    public void bind_sina(HashMap map) {
        addDisposable(apiServer.bind_sina(map), new BaseObserver<BaseModel<String>>(baseView) {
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
}
