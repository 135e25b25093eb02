/*
 * Holds one video work: id, owner, title, video and cover URLs, the owner's avatar and nickname,
 * and like and view counts. Only the id, like flag and like count can be changed, and the whole
 * object can be written to and restored from a byte stream since it is Serializable.
 */
package com.cyrolio.Model;

import java.io.Serializable;

/**
 * A video work in the older home feed and player.
 */
public class Works implements Serializable {
    private String id;
    private String userId;
    private String title;
    private String url;
    private String cover;
    private String avatar;
    private String nickname;
    /**
     * The like flag and like count have separate setters and nothing here keeps them in step, so a
     * caller that toggles a like must update both.
     */
    private boolean like;
    private int likeNum;
    /**
     * The view count is read-only, so it keeps the value the object was given.
     */
    private int viewNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getCover() {
        return cover;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getViewNum() {
        return viewNum;
    }
}
