/*
 * One class parses both WeChat replies; each reply fills only the fields it carries, and the rest
 * stay null or 0. The field names follow the reply's key spelling.
 */
package com.cyrolio.Login.Model;

/**
 * Reply of the WeChat sns/oauth2/access_token and sns/userinfo calls.
 */
public class WXModel {
    private String access_token;
    private String openid;
    private String unionid;
    private String nickname;
    private int sex;
    private String headimgurl;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
