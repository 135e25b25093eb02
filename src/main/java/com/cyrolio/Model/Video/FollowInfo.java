/*
 * Holds the user id, avatar and nickname of one followed user, all read-only.
 */
package com.cyrolio.Model.Video;

/**
 * One user I follow.
 */
public class FollowInfo {
    private String followUserId;
    private String avatar;
    private String nickname;

    public String getFollowUserId() {
        return followUserId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }
}
