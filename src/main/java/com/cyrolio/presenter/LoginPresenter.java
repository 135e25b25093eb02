/*
 * Issues the account requests behind a LoginView: login, mobile binding, the bindWX call, profile
 * setup, target edits, and the SMS send and verify steps. Each builds an Observable from apiServer
 * and hands it to addDisposable together with an anonymous BaseObserver. In onSuccess the server
 * code decides the outcome: 200 is success, several methods route code 1001 to resultBind, and any
 * other code sends the server message to resultFaild. Login and bindMobile write the token and
 * init keys into the SharePreferenceUtil singleton, and userInfo writes hasWx there, so code that
 * reads those keys depends on these calls having returned 200.
 */
package com.cyrolio.presenter;

import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Model.InfoBean;
import com.cyrolio.Model.LoginBean;
import com.cyrolio.Model.user.User;
import com.cyrolio.Utils.SharePreferenceUtil;
import com.cyrolio.View.LoginView;

import java.util.HashMap;

import io.reactivex.Observable;

public class LoginPresenter extends BasePresenter<LoginView> {

    //声明构造函数，传入UI层依附的接口，该接口用于处理请求返回结果的显示
    public LoginPresenter(LoginView mView) {
        super(mView);

    }

    /**
     * Fetches the current user and stores only the hasWx flag on code 200. The view is notified
     * only on failure, so a caller waiting for a success callback from this method gets none.
     */
    public void userInfo() {
        Observable<BaseModel<User>> observable = apiServer.userInfo_url();
        addDisposable(observable, new BaseObserver<BaseModel<User>>(baseView) {
            @Override
            public void onSuccess(BaseModel<User> o) {
                SharePreferenceUtil instance = SharePreferenceUtil.getInstance();
                if (o.getCode() == 200) {
                    instance.setBoolean("hasWx",o.getData().getUser().isHasWx());
                } else {
                    baseView.resultFaild(o.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                // onError forwards the message only while baseView is non-null; every request in
                // this class repeats the same guard.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Passes the untyped map straight to apiServer.userLogin, so the keys and values are set
     * entirely by the caller.
     */
    public void Login(HashMap hashMap) {
        Observable<BaseModel<LoginBean>> loginObservable = apiServer.userLogin(hashMap);
        addDisposable(loginObservable, new BaseObserver<BaseModel<LoginBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<LoginBean> res) {
                SharePreferenceUtil instance = SharePreferenceUtil.getInstance();
                // The data is read before the code check, but loginBean is only dereferenced
                // inside the 200 branch.
                LoginBean loginBean = res.getData();
                if (res.getCode() == 200) {
                    // The token is stored with the "Bearer " prefix already applied, so a returned
                    // token abc123 is saved as "Bearer abc123", the full scheme-plus-token string.
                    instance.setString("token", "Bearer " + loginBean.getToken());
                    instance.setBoolean("init", loginBean.isInit());
                    // The view is told only after both preferences are written, so resultLogin can
                    // already read the new token and init values.
                    baseView.resultLogin(res.getMsg());
                } else if(res.getCode()==1001){

                    // Code 1001 is not treated as a failure: it goes to resultBind with an empty
                    // string, and the server message is dropped.
                    baseView.resultBind("");
                }else{
                        baseView.resultFaild(res.getMsg());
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
     * Handles responses the same way as Login, including the token and init writes on 200.
     * Success, however, goes to resultSuccess with an empty message instead of resultLogin.
     */
    public void bindMobile(HashMap hashMap) {
        Observable<BaseModel<LoginBean>> loginObservable = apiServer.bindMobile(hashMap);
        addDisposable(loginObservable, new BaseObserver<BaseModel<LoginBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<LoginBean> res) {
                SharePreferenceUtil instance = SharePreferenceUtil.getInstance();
                LoginBean loginBean = res.getData();
                if (res.getCode() == 200) {
                    instance.setString("token", "Bearer " + loginBean.getToken());
                    instance.setBoolean("init", loginBean.isInit());
                    baseView.resultSuccess("");
                } else if(res.getCode()==1001){

                    baseView.resultBind("");
                }else{
                    baseView.resultFaild(res.getMsg());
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

    public void bindWX(String code) {
        // The code is appended to the path, so code xyz gives "user/wx/xyz". The raw BaseModel
        // carries no typed data, so only the code and the message are used.
        Observable<BaseModel> loginObservable = apiServer.bindWx_url("user/wx/"+code);
        addDisposable(loginObservable, new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel res) {

                if (res.getCode() == 200) {
                    baseView.resultSuccess(res.getMsg());
                }else if(res.getCode()==1001){
                    // Unlike Login and bindMobile, the 1001 branch here forwards the server
                    // message to resultBind rather than an empty string.
                    baseView.resultBind(res.getMsg());
                }else{
                    baseView.resultFaild(res.getMsg());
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
     * Sends the InfoBean and maps code 200 to resultSuccess, 1001 to resultBind with an empty
     * string, and any other code to resultFaild; nothing is stored locally.
     */
    public void initInfo(InfoBean info) {
        Observable<BaseModel> observable = apiServer.initInfo(info);
        addDisposable(observable, new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                if (o.getCode() == 200) {
                    baseView.resultSuccess(o.getMsg());
                }else if(o.getCode()==1001){
                    baseView.resultBind("");
                }
                else {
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
     * Has only two outcomes: 200 gives resultSuccess with the server message, and any other code
     * gives resultFaild.
     */
    public void editTarget(HashMap hashMap) {
        Observable<BaseModel> loginObservable = apiServer.edit_target_url(hashMap);
        addDisposable(loginObservable, new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel res) {

                if (res.getCode() == 200) {
                    baseView.resultSuccess(res.getMsg());
                } else {
                    baseView.resultFaild(res.getMsg());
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
     * Builds the path from the mobile number, so 12345 becomes "sms/user/send/login/12345".
     * Success is reported through resultyzmBind, the same callback yzmBind uses, so the view
     * cannot tell the two apart by callback alone.
     */
    public void SendMsg(String mobile) {
        Observable<BaseModel> loginObservable = apiServer.login_mobile_code("sms/user/send/login/"+mobile);
        addDisposable(loginObservable, new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel res) {

                if (res.getCode() == 200) {
                    baseView.resultyzmBind(res.getMsg());
                } else {
                    baseView.resultFaild(res.getMsg());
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
     * The type is appended as a second path segment, so mobile 12345 and type 2 give
     * "sms/user/send/bind/mobile/12345/2".
     */
    public void yzmBind(String mobile,int type) {
        Observable<BaseModel> loginObservable = apiServer.yzlogin_mobile_code("sms/user/send/bind/mobile/"+mobile+"/"+type);
        addDisposable(loginObservable, new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel res) {

                if (res.getCode() == 200) {
                    baseView.resultyzmBind(res.getMsg());
                } else {
                    baseView.resultFaild(res.getMsg());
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
     * Uses the same apiServer.yzlogin_mobile_code call as yzm but with the path
     * "sms/user/verify/bind/mobile/<mobile>/<code>". A 200 reply goes to resultBind with the
     * server message.
     */
    public void yzmBindyz(String mobile,String code) {
        Observable<BaseModel> loginObservable = apiServer.yzlogin_mobile_code("sms/user/verify/bind/mobile/"+mobile+"/"+code);
        addDisposable(loginObservable, new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel res) {

                if (res.getCode() == 200) {
                    baseView.resultBind(res.getMsg());
                } else {
                    baseView.resultFaild(res.getMsg());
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
     * Verifies a login code through "sms/user/verify/login/<mobile>/<code>". On 200 it calls
     * resultBind, not resultSuccess or resultLogin, so the view handles a verified code in the
     * same callback as a 1001 response from Login.
     */
    public void yzm(String mobile,String code) {
        Observable<BaseModel> loginObservable = apiServer.yzlogin_mobile_code("sms/user/verify/login/"+mobile+"/"+code);
        addDisposable(loginObservable, new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel res) {

                if (res.getCode() == 200) {
                    baseView.resultBind(res.getMsg());
                } else {
                    baseView.resultFaild(res.getMsg());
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
