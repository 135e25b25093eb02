// Stand-in for RongCloud IMKit (not served): user info cache filled by the app and its user info provider.
package io.rong.imkit.userInfoCache;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {
    private static final RongUserInfoManager instance = new RongUserInfoManager();

    private final Map<String, UserInfo> cache = new HashMap<>();
    private RongIM.UserInfoProvider provider;
    private boolean cacheProvided;
    private UserInfo currentUserInfo;

    public static RongUserInfoManager getInstance() {
        return instance;
    }

    public void setUserInfo(UserInfo userInfo) {
        synchronized (cache) {
            cache.put(userInfo.getUserId(), userInfo);
        }
        RongIMClient.notifyChanged();
    }

    public void uninit() {
        synchronized (cache) {
            cache.clear();
        }
        currentUserInfo = null;
    }

    public void setUserInfoProvider(RongIM.UserInfoProvider provider, boolean isCacheUserInfo) {
        this.provider = provider;
        this.cacheProvided = isCacheUserInfo;
    }

    public UserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
    }

    // From the cache, else the current user's own info, else the provider (which may answer later through setUserInfo).
    public UserInfo getUserInfo(String userId) {
        UserInfo userInfo;
        synchronized (cache) {
            userInfo = cache.get(userId);
        }
        if (userInfo == null && currentUserInfo != null && userId.equals(currentUserInfo.getUserId())) {
            userInfo = currentUserInfo;
        }
        if (userInfo == null && provider != null) {
            // The provider is asked on the calling thread and its answer is returned at once; the
            // real IMKit asks it on a worker thread and returns null on a cache miss.
            userInfo = provider.getUserInfo(userId);
            if (userInfo != null && cacheProvided) {
                synchronized (cache) {
                    cache.put(userId, userInfo);
                }
            }
        }
        return userInfo;
    }
}
