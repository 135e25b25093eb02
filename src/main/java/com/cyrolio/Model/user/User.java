/*
 * Groups four parts of a user's data, UserInfo, UserBasic, UserTarget and UserSocial, each behind
 * its own getter and setter, and each null until set.
 */
package com.cyrolio.Model.user;

import java.io.Serializable;

/**
 * Serializing a User also serializes every non-null part it holds, so each part's class must be
 * Serializable; UserBasic, UserTarget and UserSocial are.
 */
public class User implements Serializable{
    private UserInfo user;
    private UserBasic userBasic;
    private UserTarget userTarget;
    private UserSocial userSocial;

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUserBasic(UserBasic userBasic) {
        this.userBasic = userBasic;
    }

    public UserBasic getUserBasic() {
        return userBasic;
    }

    public void setUserTarget(UserTarget userTarget) {
        this.userTarget = userTarget;
    }

    public UserTarget getUserTarget() {
        return userTarget;
    }

    public void setUserSocial(UserSocial userSocial) {
        this.userSocial = userSocial;
    }

    public UserSocial getUserSocial() {
        return userSocial;
    }
}
