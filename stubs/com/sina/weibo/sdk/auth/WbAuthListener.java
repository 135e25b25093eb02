// Stand-in for Sina Weibo SDK 4.x auth API (served 11.x differs and needs native code): sign-in callback.
package com.sina.weibo.sdk.auth;

public interface WbAuthListener {

    void onSuccess(Oauth2AccessToken token);

    void cancel();

    void onFailure(WbConnectErrorMessage errorMessage);
}
