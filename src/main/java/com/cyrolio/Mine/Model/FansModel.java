/*
 * Holds one follower's profile summary together with two flags that can change.
 */
package com.cyrolio.Mine.Model;

public class FansModel {

    private String userId;
    private String nickname;
    private String avatar;
    private String introduction;
    /**
     * Nothing in the class assigns these fields except the two setters, so when they are not
     * filled they keep null or false.
     */
    private boolean followEachOther;
    private boolean signed;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIntroduction() {
        return introduction;
    }

    public boolean isFollowEachOther() {
        return followEachOther;
    }

    /**
     * followEachOther and signed are the only fields with setters, so only they can change after
     * the object is filled.
     */
    public void setFollowEachOther(boolean followEachOther) {
        this.followEachOther = followEachOther;
    }

    public boolean isSigned() {
        return signed;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }
}
