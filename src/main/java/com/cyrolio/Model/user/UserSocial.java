/*
 * Holds three social counters for a user as ints with plain accessors.
 */
package com.cyrolio.Model.user;

import java.io.Serializable;

public class UserSocial implements Serializable{
    /**
     * Unset counts read as 0, and no setter rejects negative values.
     */
    private int fansNum;
    private int followNum;
    private int likeNum;

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getFollowNum() {
        return followNum;
    }

}
