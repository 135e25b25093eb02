/*
 * Read-only profile of one user: ids, nickname, avatar, mobile, imToken, sex as an int, birthday
 * as a string and the hasWx flag. No code here assigns the fields, and because it is Serializable
 * the whole profile can travel in an Intent or Bundle.
 */
package com.cyrolio.Model.user;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private String userId;
    private String cyrolioNo;
    private String nickname;
    private String avatar;
    private String mobile;
    private String imToken;
    private int sex;
    private String birthday;
    private boolean hasWx;

    public String getUserId() {
        return userId;
    }

    public String getCyrolioNo() {
        return cyrolioNo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getImToken() {
        return imToken;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public boolean isHasWx() {
        return hasWx;
    }
}
