/*
 * Feed entry holding a work's media, text, author and counters as the server sends them. The
 * follow and like flags and the like and comment counts have setters, so code can update a row in
 * place. The other server fields are read-only.
 */
package com.cyrolio.HomePage.Model;

import java.util.List;

/**
 * A row of the discover and follow feeds (worksRecommend/page, follow/worksList, search).
 * friends is not sent by the server: the follow feed attaches the recommended users to one row.
 */
public class FindModel {
    private String id;
    private String userId;
    /**
     * type, mediaType and coverType are stored exactly as received; nothing here interprets them.
     */
    private int type;
    private String mediaType;
    private String coverType;
    /**
     * The work's video address and image list, stored as sent.
     */
    private String dynamicVideo;
    private List<String> dynamicImages;
    private String cover;
    private String title;
    private String content;
    /**
     * Flags kept as ints, as received; setUserIsFollowAuthor and setUserIsLike change them
     * locally.
     */
    private int userIsFollowAuthor;
    private boolean enterpriseCertificated;
    private int userIsLike;
    private String nickname;
    private String avatar;
    /**
     * likeNum and commentNum have setters, but shareNum does not, so the share count only ever
     * comes from the server.
     */
    private int likeNum;
    private int commentNum;
    private int shareNum;
    private String createTime;
    /**
     * Stays null unless setFriends attaches a list.
     */
    private List<FindFriends> friends;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public int getType() {
        return type;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getCoverType() {
        return coverType;
    }

    public String getDynamicVideo() {
        return dynamicVideo;
    }

    public List<String> getDynamicImages() {
        return dynamicImages;
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getUserIsFollowAuthor() {
        return userIsFollowAuthor;
    }

    public void setUserIsFollowAuthor(int userIsFollowAuthor) {
        this.userIsFollowAuthor = userIsFollowAuthor;
    }

    public boolean isEnterpriseCertificated() {
        return enterpriseCertificated;
    }

    public int getUserIsLike() {
        return userIsLike;
    }

    public void setUserIsLike(int userIsLike) {
        this.userIsLike = userIsLike;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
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

    public int getShareNum() {
        return shareNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<FindFriends> getFriends() {
        return friends;
    }

    public void setFriends(List<FindFriends> friends) {
        this.friends = friends;
    }
}
