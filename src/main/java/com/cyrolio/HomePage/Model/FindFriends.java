/*
 * User entry for the friend lists, filled from the server reply. Only the follow flag and
 * followStatus have setters, so code can change a user's follow state in place; every other field
 * is read-only.
 */
package com.cyrolio.HomePage.Model;

/**
 * A user in the friend discovery, recommendation and user search lists.
 */
public class FindFriends {
    private String id;
    private String userId;
    private String avatar;
    private String nickname;
    private String introduction;
    /**
     * Follower count as sent; the follow setters do not change it.
     */
    private int fansNum;
    private boolean yourFan;
    private boolean follow;
    private int followStatus;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getFansNum() {
        return fansNum;
    }

    public boolean isYourFan() {
        return yourFan;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }
}
