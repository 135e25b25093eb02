/*
 * Presenter base that holds a screen's view and the shared Retrofit ApiServer, plus request
 * methods several screens share. Each method subscribes an API Observable through addDisposable,
 * which runs it on the io scheduler, delivers on the main thread and keeps the subscription in a
 * CompositeDisposable. The inner Observer sends network failures to showError and passes the reply
 * to one BaseView callback. detachView, called by the base activity and fragment at teardown,
 * nulls the view and disposes everything pending.
 */
package com.cyrolio.Base.mvp;

import com.cyrolio.Api.ApiServer;
import com.cyrolio.Base.BaseContent;
import com.cyrolio.Mine.Model.SkillsModel;
import com.cyrolio.Model.FirstLevelComment;
import com.cyrolio.Model.SecondLevelComment;
import com.cyrolio.OSS.OssModel;
import com.cyrolio.Rong.RongModel;
import com.cyrolio.Utils.MmkvUtils;
import com.cyrolio.Utils.SharePreferenceUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BasePresenter<V extends BaseView> {
    /**
     * One ApiServer for the whole process, built on first use and shared by every presenter.
     */
    private static ApiServer api;
    private CompositeDisposable compositeDisposable;
    public V baseView;
    /**
     * The field initializer runs before the constructor body, so the API is ready as soon as a
     * presenter exists.
     */
    protected ApiServer apiServer = getApiServer();

    public BasePresenter(V baseView) {
        this.baseView = baseView;
    }

    /**
     * Every request carries the token saved at login.
     */
    private static synchronized ApiServer getApiServer() {
        // The method is synchronized, so the null check and the build happen as one step and two
        // presenters created on different threads cannot each build a client.
        if (api == null) {
            // The interceptor reads the token on every request rather than once here, so a login
            // or logout after the client is built applies to the next call.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("Authorization", token()).build()))
                    .build();
            api = new Retrofit.Builder()
                    .baseUrl(BaseContent.baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiServer.class);
        }
        return api;
    }

    /**
     * The older screens save the token in SharedPreferences only.
     */
    private static String token() {
        String token = MmkvUtils.getStringValue("token");
        // A non-empty MMKV token is used; an empty one falls back to the token in
        // SharedPreferences.
        return token.isEmpty() ? SharePreferenceUtil.getInstance().getString("token") : token;
    }

    public void detachView() {
        baseView = null;
        // compositeDisposable exists only after the first addDisposable, so a presenter that never
        // made a request has nothing to dispose.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    public void addDisposable(Observable<?> observable, BaseObserver observer) {
        // Created lazily. Once it is disposed, a CompositeDisposable disposes anything added to it
        // later, so a request started after detachView is cancelled at once.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // subscribeWith returns the observer itself, which is a Disposable, so the composite can
        // cancel it.
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * Shared error path for the calls below: failures reach BaseObserver.onError(Throwable), which
     * passes a fixed message here, and the null check covers a reply that arrives after
     * detachView.
     */
    private abstract class Observer<T> extends BaseObserver<BaseModel<T>> {
        Observer() {
            super(baseView);
        }

        @Override
        public void onError(String msg) {
            if (baseView != null) {
                baseView.showError(msg);
            }
        }
    }

    public void user_like(HashMap map) {
        // This call and the next seven pass the whole reply to the view without checking code, so
        // judging success is left to the screen.
        addDisposable(apiServer.user_like(map), new Observer<Object>() {
            @Override
            public void onSuccess(BaseModel<Object> o) {
                baseView.userLike(o);
            }
        });
    }

    public void user_follow(HashMap map) {
        addDisposable(apiServer.user_follow(map), new Observer<Object>() {
            @Override
            public void onSuccess(BaseModel<Object> o) {
                baseView.userFollow(o);
            }
        });
    }

    public void collect_dynamic(HashMap map) {
        addDisposable(apiServer.collect_dynamic(map), new Observer<Object>() {
            @Override
            public void onSuccess(BaseModel<Object> o) {
                baseView.userColletion(o);
            }
        });
    }

    public void user_info(HashMap map) {
        addDisposable(apiServer.user_info(map), new Observer<Object>() {
            @Override
            public void onSuccess(BaseModel<Object> o) {
                baseView.userInfo(o);
            }
        });
    }

    public void dynamic_info(HashMap map) {
        addDisposable(apiServer.dynamic_info(map), new Observer<Object>() {
            @Override
            public void onSuccess(BaseModel<Object> o) {
                // dynamic_info, sign_up_code and user_active_code all report through other, so a
                // screen that uses more than one of them must tell the replies apart itself.
                baseView.other(o);
            }
        });
    }

    public void sign_up_code(HashMap map) {
        addDisposable(apiServer.sign_up_code(map), new Observer<Object>() {
            @Override
            public void onSuccess(BaseModel<Object> o) {
                baseView.other(o);
            }
        });
    }

    public void user_active_code(HashMap map) {
        addDisposable(apiServer.user_active_code(map), new Observer<Object>() {
            @Override
            public void onSuccess(BaseModel<Object> o) {
                baseView.other(o);
            }
        });
    }

    public void like_comment(HashMap map) {
        addDisposable(apiServer.like_comment(map), new Observer<Object>() {
            @Override
            public void onSuccess(BaseModel<Object> o) {
                baseView.likeComment(o);
            }
        });
    }

    public void add_comment(HashMap map) {
        addDisposable(apiServer.add_comment(map), new Observer<FirstLevelComment>() {
            @Override
            public void onSuccess(BaseModel<FirstLevelComment> o) {
                // From here on the calls check code: 0 hands data to the view, and any other value
                // shows msg.
                if (o.getCode() == 0) {
                    baseView.addComment(o.getData());
                } else {
                    baseView.showError(o.getMsg());
                }
            }
        });
    }

    public void add_reply(HashMap map) {
        addDisposable(apiServer.add_reply(map), new Observer<SecondLevelComment>() {
            @Override
            public void onSuccess(BaseModel<SecondLevelComment> o) {
                if (o.getCode() == 0) {
                    baseView.addReply(o.getData());
                } else {
                    baseView.showError(o.getMsg());
                }
            }
        });
    }

    public void comment_list(HashMap map) {
        addDisposable(apiServer.comment_list(map), new Observer<Base<FirstLevelComment>>() {
            @Override
            public void onSuccess(BaseModel<Base<FirstLevelComment>> o) {
                if (o.getCode() == 0) {
                    // Only the page's records reach the view; the total count is not passed on.
                    baseView.commentList(o.getData().getRecords());
                } else {
                    baseView.showError(o.getMsg());
                }
            }
        });
    }

    public void reply_list(HashMap map) {
        addDisposable(apiServer.reply_list(map), new Observer<Base<SecondLevelComment>>() {
            @Override
            public void onSuccess(BaseModel<Base<SecondLevelComment>> o) {
                if (o.getCode() == 0) {
                    baseView.replyList(o.getData().getRecords());
                } else {
                    baseView.showError(o.getMsg());
                }
            }
        });
    }

    public void oss_sts_token() {
        addDisposable(apiServer.oss_sts_token(), new Observer<OssModel>() {
            @Override
            public void onSuccess(BaseModel<OssModel> o) {
                if (o.getCode() == 0) {
                    baseView.ossToken(o.getData());
                } else {
                    baseView.showError(o.getMsg());
                }
            }
        });
    }

    /**
     * params is copied into a new HashMap for the API; targetId is not sent to the server but is
     * handed back with the reply, so the view knows whose profile arrived.
     */
    public void chat_user_info(Map<String, String> params, String targetId) {
        addDisposable(apiServer.chat_user_info(new HashMap(params)), new Observer<RongModel>() {
            @Override
            public void onSuccess(BaseModel<RongModel> o) {
                // A non-zero code is ignored here, and no error is shown.
                if (o.getCode() == 0) {
                    baseView.chatUser(o.getData(), targetId);
                }
            }
        });
    }

    public void training_info(HashMap map) {
        addDisposable(apiServer.training_info(map), new Observer<SkillsModel>() {
            @Override
            public void onSuccess(BaseModel<SkillsModel> o) {
                if (o.getCode() == 0) {
                    baseView.trainingInfo(o.getData());
                } else {
                    baseView.showError(o.getMsg());
                }
            }
        });
    }

    public void training_comment(HashMap map) {
        // With a raw Base, Gson has no element type for records, so JSON objects in the list
        // arrive as maps rather than model classes.
        addDisposable(apiServer.training_comment(map), new Observer<Base>() {
            @Override
            public void onSuccess(BaseModel<Base> o) {
                if (o.getCode() == 0) {
                    baseView.trainingComment(o.getData().getRecords());
                } else {
                    baseView.showError(o.getMsg());
                }
            }
        });
    }

    public void training_recommand(HashMap map) {
        // training_recommand calls the API's recommend_train_list.
        addDisposable(apiServer.recommend_train_list(map), new Observer<Base>() {
            @Override
            public void onSuccess(BaseModel<Base> o) {
                if (o.getCode() == 0) {
                    baseView.trainingRecommand(o.getData().getRecords());
                } else {
                    baseView.showError(o.getMsg());
                }
            }
        });
    }
}
