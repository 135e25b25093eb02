/*
 * Holds one reply as shown in a reply list. Only the create time can be replaced through a setter;
 * every other field is read-only.
 */
package com.cyrolio.Model;

/**
 * A reply to a comment (reply/list, reply/comment). Type 0 answers the comment, 1 another reply.
 */
public class SecondLevelComment {
    private String id;
    private int type;
    private String nickname;
    private String avatar;
    private String content;
    private String createTime;
    /**
     * The id and nickname of the user this reply answers.
     */
    private String replyUserId;
    private String replyUserNickname;
    /**
     * Read through isIsAuthor, which keeps the field name after the is prefix, so callers must use
     * that exact method name.
     */
    private boolean isAuthor;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * The only setter in the class, so create time is the one value callers can replace after the
     * object is built.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public String getReplyUserNickname() {
        return replyUserNickname;
    }

    public boolean isIsAuthor() {
        return isAuthor;
    }
}
