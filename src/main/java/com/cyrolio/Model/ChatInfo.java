package com.cyrolio.Model;

/**
 * Name and portrait of a chat partner.
 */
public class ChatInfo {
    private String userName;
    private String userPortrait;

    public String getUserName() {
        return userName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }
}
