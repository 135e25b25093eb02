/*
 * Serves the home screen: a paged video feed, like and unlike, chat info, the current user, nearby
 * site data and an SMS login code flow, each sent through addDisposable with a BaseObserver. The
 * calls share state through SharePreferenceUtil: userInfo writes the user id, token, mobile, name,
 * avatar and hasWx flag, and the feed request reads "userId" back. Code 200 counts as success,
 * other codes go to resultFaild with the server msg, and transport errors go to showError when a
 * view is attached.
 */
package com.cyrolio.presenter;

import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BaseObserver;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Model.ChatInfo;
import com.cyrolio.Model.WorksInfo;
import com.cyrolio.Model.user.User;
import com.cyrolio.Utils.SharePreferenceUtil;
import com.cyrolio.View.HomeView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HomePresenter extends BasePresenter<HomeView> {
    public HomePresenter(HomeView baseView) {
        super(baseView);
    }

    public void home_video_list_url(int pageIndex) {
        // The user id is read at call time, not when the presenter is built, so a userInfo reply
        // that lands first changes the id that later pages send.
        addDisposable(apiServer.home_video_list_url(pageIndex, SharePreferenceUtil.getInstance().getString("userId")), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 200) {
                    WorksInfo worksInfo = (WorksInfo) baseModel.getData();
                    baseView.resultSuccess(worksInfo);
                } else
                    baseView.resultFaild(baseModel.getMsg());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });

    }

    public void likeWorks(String id, int state) {
        String url;
        // Only state 1 likes, and any other value such as 0 or 2 cancels; for id "9" the path is
        // "user/video/like/9" or "user/video/cancel/like/9".
        if (state == 1) {
            url = "user/video/like/" + id;
        } else {
            url = "user/video/cancel/like/" + id;
        }
        addDisposable(apiServer.like_works_url(url), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 200) {
                    // Success passes an empty string, so the view gets no server text for a like
                    // change.
                    baseView.resultSuccess("");
                }else
                    baseView.resultFaild(baseModel.getMsg());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
    public void getChatInfo(String id){
        addDisposable(apiServer.get_chat_info("user/chat/info/"+id), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 200) {
                    ChatInfo chatInfo = (ChatInfo) baseModel.getData();
                    // The id is handed back with the result so the view knows which chat the info
                    // belongs to.
                    baseView.resultChat(chatInfo,id);
                } else
                    baseView.resultFaild(baseModel.getMsg());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
    public void userInfo() {
        addDisposable(apiServer.userInfo_url(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                SharePreferenceUtil sharePreferenceUtil = SharePreferenceUtil.getInstance();
                if (baseModel.getCode() == 200) {
                    // The data must be a User whose getUser() is not null; every preference below
                    // is written before resultUser is called.
                    User user = (User) baseModel.getData();
                    sharePreferenceUtil.setString("imToken", user.getUser().getImToken());
                    sharePreferenceUtil.setString("mobile", user.getUser().getMobile());
                    sharePreferenceUtil.setBoolean("hasWx", user.getUser().isHasWx());
                    sharePreferenceUtil.setString("userName", user.getUser().getNickname());
                    sharePreferenceUtil.setString("url", user.getUser().getAvatar());
                    sharePreferenceUtil.setString("userId", user.getUser().getUserId());
                    baseView.resultUser(user);
                } else
                    baseView.resultFaild(baseModel.getMsg());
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
     * Parses the text as JSON and returns the top-level keys in the order the Gson JsonObject
     * holds them, printing each one to standard output; input that is not a JSON object makes
     * getAsJsonObject throw. For {"a":1,"b":2} the result is ["a","b"].
     */
    public static List<String> getJSONKey(String response) {
        List<String> list = new ArrayList<String>();
        JsonElement jsonElement = new JsonParser().parse(response);
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        Set<Map.Entry<String, JsonElement>> stringJsonElementEntrySet = jsonObject.entrySet();
        Iterator<Map.Entry<String, JsonElement>> iterator = stringJsonElementEntrySet.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, JsonElement> elementEntry = iterator.next();
            String key = elementEntry.getKey();
            System.out.println(key);
            list.add(key);
        }
        return list;
    }

    public void getSport(double lat, double lon, String location) {
        addDisposable(apiServer.home_site_url(lat, lon, location), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() == 200) {
                    // A 200 reply with null data means there are no sites, and this is reported
                    // through nullSport rather than as a failure.
                    if (baseModel.getData() != null) {
                        // The data is serialized back to JSON only to read its keys, so keyList
                        // follows the map's own iteration order; the data must also be a HashMap
                        // for the cast that follows.
                        List<String> keyList = getJSONKey(new Gson().toJson(baseModel.getData()));
                        HashMap Sport = (HashMap) baseModel.getData();
                        ((HomeView) baseView).resultSuccess(Sport, keyList);
                    } else
                        baseView.nullSport("");
                } else
                    baseView.resultFaild(baseModel.getMsg());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void SendMsg(String code) {
        // Only failures reach the view: a 200 reply produces no callback, so a caller cannot learn
        // from this presenter that the code was sent.
        addDisposable(apiServer.login_mobile_code("sms/user/send/login/" + code), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() != 200) {
                    baseView.resultFaild(baseModel.getMsg());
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

    public void yzm(String name, String password) {
        // Both arguments are joined into the path "sms/user/verify/login/<name>/<password>"; as in
        // SendMsg, success is silent and only non-200 replies call resultFaild.
        addDisposable(apiServer.yzlogin_mobile_code("sms/user/verify/login/" + name + "/" + password), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseModel.getCode() != 200) {
                    baseView.resultFaild(baseModel.getMsg());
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
