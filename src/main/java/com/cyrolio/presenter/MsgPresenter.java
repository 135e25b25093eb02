/*
 * Drives a MsgView with fan and follow lists, a chat info lookup, profile setup, target edits, and
 * SMS login code send and verify. Each method builds an apiServer Observable and hands it to
 * addDisposable with a BaseObserver. On code 200 it forwards the typed data or the server message
 * to a specific view callback, and other codes go to resultFaild with the server message, except
 * that initInfo ignores 1001. Nothing is written to preferences here.
 */
package com.cyrolio.presenter;

import android.util.Log;

import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Model.ChatInfo;
import com.cyrolio.Model.InfoBean;
import com.cyrolio.Model.Video.Fans;
import com.cyrolio.Model.Video.Follow;
import com.cyrolio.View.MsgView;

import java.util.HashMap;

import io.reactivex.Observable;

public class MsgPresenter extends BasePresenter<MsgView> {

    //声明构造函数，传入UI层依附的接口，该接口用于处理请求返回结果的显示
    public MsgPresenter(MsgView mView) {
        super(mView);
    }

    /**
     * page and keyword are forwarded unchanged to apiServer.fans_list_url. A 200 reply passes the
     * whole Fans object to resultFans, leaving any paging to the view.
     */
    public void fansList(int page, String keyword) {
        Observable<BaseModel<Fans>> observable = apiServer.fans_list_url(page, keyword);
        addDisposable(observable, new BaseObserver<BaseModel<Fans>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Fans> o) {
                if (o.getCode() == 200) {
                    Fans fans = o.getData();
                    baseView.resultFans(fans);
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
     * Follows the same flow as fansList but calls apiServer.attention_list_url and delivers a
     * Follow to resultFollow.
     */
    public void attentionList(int page, String keyword) {
        Observable<BaseModel<Follow>> observable = apiServer.attention_list_url(page, keyword);
        addDisposable(observable, new BaseObserver<BaseModel<Follow>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Follow> o) {
                if (o.getCode() == 200) {
                    Follow fans = o.getData();
                    baseView.resultFollow(fans);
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
     * The id is appended to "user/chat/info/" and is also passed back with the result, so the view
     * receives which id the ChatInfo belongs to. For example, id 42 yields resultChat(data, "42").
     */
    public void getChatInfo(String id) {
        Observable<BaseModel<ChatInfo>> observable = apiServer.get_chat_info("user/chat/info/" + id);
        addDisposable(observable, new BaseObserver<BaseModel<ChatInfo>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ChatInfo> res) {
                if (res.getCode() == 200) {
                    baseView.resultChat(res.getData(), id);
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

    public void initInfo(InfoBean info) {
        Observable<BaseModel> mineObservable = apiServer.initInfo(info);
        addDisposable(mineObservable, new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel res) {
                // Logs the whole response under tag "o" at error level before branching.
                Log.e("o", res.toString());
                // Code 200 reports success. Code 1001 falls into an empty branch, so the view gets
                // no callback at all, and every other code reports failure.
                if (res.getCode() == 200) {
                    baseView.resultSuccess(res.getMsg());
                } else if (res.getCode() == 1001) {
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
     * Handles responses the same way as the LoginPresenter version: resultSuccess on 200 and
     * resultFaild otherwise, both with the server message.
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
     * Sends to "sms/user/send/login/<mobile>". Success here goes to resultSuccess, whereas
     * LoginPresenter.SendMsg uses resultyzmBind for the same path.
     */
    public void SendMsg(String mobile) {
        Observable<BaseModel> loginObservable = apiServer.login_mobile_code("sms/user/send/login/"+mobile);
        addDisposable(loginObservable, new BaseObserver<BaseModel<String>>(baseView) {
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
     * Verifies through "sms/user/verify/login/<mobile>/<code>". Because SendMsg also reports
     * success through resultSuccess, a view that calls both receives resultSuccess twice and must
     * track which step it is on.
     */
    public void yzm(String mobile,String code) {
        Observable<BaseModel> loginObservable = apiServer.yzlogin_mobile_code("sms/user/verify/login/"+mobile+"/"+code);
        addDisposable(loginObservable, new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel res) {

                // A successful verification goes to resultSuccess; any other code goes to resultFaild.
                if (res.getCode() != 200) {
                    baseView.resultFaild(res.getMsg());
                } else {
                    baseView.resultSuccess(res.getMsg());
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
