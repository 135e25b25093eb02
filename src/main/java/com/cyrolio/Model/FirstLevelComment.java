/*
 * Holds one comment on a work: author, text, time, author flag, like flag, reply count and a list
 * of replies. Only createTime and like have setters.
 */
package com.cyrolio.Model;

import java.util.List;

/**
 * A comment on a work (comment/works/list, comment/works). worksReplies holds its first replies.
 */
public class FirstLevelComment {
    private String id;
    private String nickname;
    private String avatar;
    private String content;
    private String createTime;
    /**
     * Read through isIsAuthor. It has no setter.
     */
    private boolean isAuthor;
    /**
     * Only a like flag is kept. There is no like count to adjust with it.
     */
    private boolean like;
    /**
     * replyNum is a separate count, not worked out from worksReplies, so the two can differ.
     */
    private int replyNum;
    /**
     * May be null when not filled. Check before iterating the replies.
     */
    private List<SecondLevelComment> worksReplies;

    public String getId() {
        return id;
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
     * The only text field with a setter, so the shown time can be replaced in place.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isIsAuthor() {
        return isAuthor;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public List<SecondLevelComment> getWorksReplies() {
        return worksReplies;
    }
}
