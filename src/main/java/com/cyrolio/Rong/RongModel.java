package com.cyrolio.Rong;

/**
 * Chat partner's display name and portrait URL, as returned by chat_user_info.
 */
public class RongModel {
    private String userName;
    private String userPortrait;

    public String getUserName() {
        return userName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }
}
