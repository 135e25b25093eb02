/*
 * Holds one work in a list: author, type and media fields, text, and the like, comment and follow
 * state. It has setters for like, likeNum, commentNum and followStatus, so a list row can change
 * in place.
 */
package com.cyrolio.Model;

import java.util.List;

/**
 * A work in the personal page and collection lists (works/list, collect/list).
 */
public class DynamicModel {
    private String id;
    private String userId;
    /**
     * type, mediaType, coverType and followStatus are ints. This class gives their values no
     * meaning.
     */
    private int type;
    private int mediaType;
    private int coverType;
    private String video;
    /**
     * May be null when not filled. Check before iterating.
     */
    private List<String> images;
    private String cover;
    private String content;
    private String nickname;
    private String avatar;
    /**
     * like and likeNum are set separately, so a like toggle must change both. For example, liking
     * a work with 3 likes means setLike(true) and setLikeNum(4).
     */
    private boolean like;
    private int likeNum;
    /**
     * commentNum has a setter, so the row can show a new comment count without reloading.
     */
    private int commentNum;
    private int followStatus;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public int getType() {
        return type;
    }

    public int getMediaType() {
        return mediaType;
    }

    public int getCoverType() {
        return coverType;
    }

    public String getVideo() {
        return video;
    }

    public List<String> getImages() {
        return images;
    }

    public String getCover() {
        return cover;
    }

    public String getContent() {
        return content;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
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

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }
}
