/*
 * Holds one follower's user id, avatar, nickname and follow status, all read-only; no method here
 * assigns them.
 */
package com.cyrolio.Model.Video;

/**
 * One follower; followStatus 1 when I follow back.
 */
public class FansInfo {
    private String fansUserId;
    private String avatar;
    private String nickname;
    /**
     * Values other than 1 are not defined in this class.
     */
    private int followStatus;

    public String getFansUserId() {
        return fansUserId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getFollowStatus() {
        return followStatus;
    }
}
