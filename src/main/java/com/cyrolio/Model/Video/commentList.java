/*
 * Holds one item of a video's comment thread, either a comment or a reply, with author, text,
 * time, reply count and the target of a reply. Every field is read-only; no method here assigns
 * them.
 */
package com.cyrolio.Model.Video;

/**
 * A comment or a reply on a video.
 */
public class commentList {
    private String id;
    /**
     * The comment id kept apart from the item's own id.
     */
    private String commentId;
    private String avatar;
    private String nickname;
    private String context;
    /**
     * The time is text, unlike the long times of the comment row classes.
     */
    private String createTime;
    private int replyNum;
    /**
     * A flag read through isAuthor.
     */
    private boolean author;
    /**
     * Reply id, user id and nickname name the item this one answers.
     */
    private String replyId;
    private String replyUserId;
    private String replyUserNickname;
    /**
     * An int code whose values are not defined in this class.
     */
    private int type;

    public String getId() {
        return id;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContext() {
        return context;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public boolean isAuthor() {
        return author;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public String getReplyUserNickname() {
        return replyUserNickname;
    }

    public int getType() {
        return type;
    }
}
