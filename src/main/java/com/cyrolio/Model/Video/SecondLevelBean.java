/*
 * Holds one reply row of the comment sheet: author, text, time, whom it answers and its place in
 * the list. Equality and hashing rest on the id alone, so lists and hash sets treat two rows with
 * one id as the same row. It joins the same multi-type list through getItemType.
 */
package com.cyrolio.Model.Video;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A reply row of the comment sheet; two rows are equal when they show the same reply.
 */
public class SecondLevelBean implements MultiItemEntity {
    private String id;
    private String headImg;
    private String userName;
    private String content;
    private long createTime;
    /**
     * An int flag rather than a boolean; its values are not defined here.
     */
    private int isReply;
    /**
     * The reply id can be set but not read through this class.
     */
    private String replyId;
    private String replyUserId;
    private String replyUserName;
    /**
     * Child position, position and position count can be set but not read here.
     */
    private int childPosition;
    private int position;
    private int positionCount;

    public String getId() {
        return id;
    }

    /**
     * hashCode follows the id, so changing the id while the bean is in a hash-based set or map
     * leaves it in the wrong bucket.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getIsReply() {
        return isReply;
    }

    public void setIsReply(int isReply) {
        this.isReply = isReply;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPositionCount(int positionCount) {
        this.positionCount = positionCount;
    }

    @Override
    public boolean equals(Object o) {
        // True only for another SecondLevelBean with the same non-null id; two rows with id "a"
        // but different text are equal, and when this id is null the result is false for every
        // argument.
        return o instanceof SecondLevelBean && id != null && id.equals(((SecondLevelBean) o).id);
    }

    @Override
    public int hashCode() {
        // Zero for a null id, or else the id's own hash, so equal rows always share a hash.
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public int getItemType() {
        // A constant 2 for every reply row.
        return 2;
    }
}
