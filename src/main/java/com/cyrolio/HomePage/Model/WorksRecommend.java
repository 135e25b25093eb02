/*
 * Read-only entry for a recommended work: its id, text, author, a single image and its like count.
 * The like flag is read through getIsLike, named after the field isLike.
 */
package com.cyrolio.HomePage.Model;

/**
 * A recommended work under a work's details (works/detailRecommend).
 */
public class WorksRecommend {
    private String id;
    private String content;
    private String nickname;
    private String avatar;
    private String image;
    private int likeNum;
    private boolean isLike;

    public String getId() {
        return id;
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

    public String getImage() {
        return image;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public boolean getIsLike() {
        return isLike;
    }
}
