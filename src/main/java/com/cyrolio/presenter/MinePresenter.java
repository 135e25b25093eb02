/*
 * Serves a MineView with a profile fetch and two account requests, each wrapping an apiServer
 * Observable in a BaseObserver passed to addDisposable. userInfo caches imToken, mobile and hasWx
 * in the SharePreferenceUtil singleton before passing the User to the view, so the view callback
 * can already read those keys. Codes other than 200 go to resultFaild, except that the two account
 * requests give code 1001 to resultBind.
 */
package com.cyrolio.presenter;

import android.util.Log;

import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Model.InfoBean;
import com.cyrolio.Model.LoginBean;
import com.cyrolio.Model.user.User;
import com.cyrolio.Utils.SharePreferenceUtil;
import com.cyrolio.View.MineView;

import java.util.HashMap;

import io.reactivex.Observable;

public class MinePresenter extends BasePresenter<MineView> {

    //声明构造函数，传入UI层依附的接口，该接口用于处理请求返回结果的显示
    public MinePresenter(MineView mView) {
        super(mView);

    }

    /**
     * The body is empty: calling SendMsg sends no request and produces no view callback.
     */
    public void SendMsg(String userName, String brief) {

    }

    public void userInfo() {
        Observable<BaseModel<User>> observable = apiServer.userInfo_url();
        addDisposable(observable, new BaseObserver<BaseModel<User>>(baseView) {
            @Override
            public void onSuccess(BaseModel<User> o) {
                if (o.getCode() == 200) {
                    SharePreferenceUtil instance = SharePreferenceUtil.getInstance();
                    User data = o.getData();
                    // All three preferences come from the nested user object inside the returned
                    // data and are written before resultSuccess runs.
                    instance.setString("imToken",data.getUser().getImToken());
                    instance.setString("mobile",data.getUser().getMobile());
                    instance.setBoolean("hasWx",o.getData().getUser().isHasWx());
                    baseView.resultSuccess(data);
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
    public void bindMobile(HashMap hashMap) {
        Observable<BaseModel<LoginBean>> mineObservable = apiServer.bindMobile(hashMap);
        addDisposable(mineObservable, new BaseObserver<BaseModel<LoginBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<LoginBean> res) {
                // Logs the whole response under tag "o" at error level before any branching.
                Log.e("o", res.toString());
                SharePreferenceUtil instance = SharePreferenceUtil.getInstance();
                LoginBean loginBean = res.getData();
                if (res.getCode() == 200) {
                    // Both 200 and 1001 end in resultBind; 200 passes the server message and 1001
                    // an empty string. Unlike LoginPresenter.bindMobile, no token is stored here.
                    baseView.resultBind(res.getMsg());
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

    public void initInfo(InfoBean info) {
        Observable<BaseModel> mineObservable = apiServer.initInfo(info);
        addDisposable(mineObservable, new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel res) {
                Log.e("o", res.toString());
                // A 200 reply produces no view callback at all, so the view only hears back on
                // 1001, on other codes or on errors.
                if (res.getCode() == 200) {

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
}
