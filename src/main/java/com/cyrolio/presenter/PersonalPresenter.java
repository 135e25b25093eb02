/*
 * Loads another user's page for a PersonalView: profile info, a paged works list, the follow
 * action and chat info, each sent through apiServer and addDisposable with a BaseObserver. The
 * profile, works and follow results all reach the view through resultSuccess, carrying a Personal,
 * a WorksInfo or a message String, so the view distinguishes them by argument type. Failures pass
 * the server message to resultFaild.
 */
package com.cyrolio.presenter;

import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Model.ChatInfo;
import com.cyrolio.Model.Video.Personal;
import com.cyrolio.Model.WorksInfo;
import com.cyrolio.View.PersonalView;

import io.reactivex.Observable;

public class PersonalPresenter extends BasePresenter<PersonalView> {

    //声明构造函数，传入UI层依附的接口，该接口用于处理请求返回结果的显示
    public PersonalPresenter(PersonalView mView) {
        super(mView);

    }

    /**
     * The id is appended to "user/other/info/", so id 42 gives "user/other/info/42".
     */
    public void personalPage(String id) {
        Observable<BaseModel<Personal>> observable = apiServer.personal_page_url("user/other/info/" + id);
        addDisposable(observable, new BaseObserver<BaseModel<Personal>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Personal> o) {
                if (o.getCode() == 200) {
                    Personal data = o.getData();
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
    /**
     * Parameters arrive as (userId, page) but are passed to apiServer.personal_works_url as (page,
     * userId), so the order here must match that method's signature, not the caller's.
     */
    public void personal_works_url(String userId,int page) {
        Observable<BaseModel<WorksInfo>> observable = apiServer.personal_works_url(page,userId);
        addDisposable(observable, new BaseObserver<BaseModel<WorksInfo>>(baseView) {
            @Override
            public void onSuccess(BaseModel<WorksInfo> o) {
                if (o.getCode() == 200) {
                    WorksInfo data = o.getData();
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
    /**
     * The argument is appended as-is to "/user/follow/", so "1" gives "/user/follow/1". Success
     * reports the server message through resultSuccess.
     */
    public void attention_url(String isFollow) {
        Observable<BaseModel> observable = apiServer.attention_url("/user/follow/"+isFollow);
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
     * Sends the same request as MsgPresenter.getChatInfo, but resultChat here receives only the
     * ChatInfo, without the id.
     */
    public void getChatInfo(String id) {
        Observable<BaseModel<ChatInfo>> observable = apiServer.get_chat_info("user/chat/info/"+id);
        addDisposable(observable, new BaseObserver<BaseModel<ChatInfo>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ChatInfo> res) {
                if (res.getCode() == 200) {
                    baseView.resultChat(res.getData());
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
