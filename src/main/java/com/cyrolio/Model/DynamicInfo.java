/*
 * Holds one work: author, type, title and text, media such as a cover, video and images, time,
 * counts and the viewer's like and follow state. Only likeNum, like and followStatus have setters,
 * so they are the fields that change after filling.
 */
package com.cyrolio.Model;

import java.util.List;

/**
 * Details of one work (works/details).
 */
public class DynamicInfo {
    private String id;
    private String userId;
    /**
     * type, mediaType and coverType are ints. This class gives their values no meaning.
     */
    private int type;
    private String title;
    private String content;
    private String cover;
    private int mediaType;
    private int coverType;
    private String video;
    /**
     * May be null when not filled. Check before iterating.
     */
    private List<String> images;
    private String nickname;
    private String avatar;
    private String createTime;
    /**
     * commentNum has no setter here, unlike in DynamicModel.
     */
    private int commentNum;
    private int likeNum;
    /**
     * like and likeNum have separate setters, so toggling a like must update both to keep the
     * count in line with the flag.
     */
    private boolean like;
    /**
     * An int with a setter, so a follow action can be shown on the same object.
     */
    private int followStatus;
    /**
     * No setter. It is read through isIsMyself.
     */
    private boolean isMyself;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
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

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public boolean isIsMyself() {
        return isMyself;
    }
}
