/*
 * Holds one top-level comment row with its author, text, time, reply count and the replies shown
 * under it. Every shown field except position and position count has a setter and a getter; those
 * two can only be set. The getItemType constant 1 puts it apart from replies (2) and the more row
 * (3) in one list.
 */
package com.cyrolio.Model.Video;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A top-level comment row of the comment sheet.
 */
public class FirstLevelBean implements MultiItemEntity {
    private String id;
    private String headImg;
    private String userName;
    private String content;
    /**
     * A long timestamp here, while commentList keeps its time as a string, so a conversion sits
     * between them.
     */
    private long createTime;
    /**
     * A count of its own, kept apart from the size of secondLevelBeans.
     */
    private int totalCount;
    /**
     * Holds the reply rows of this comment; the setter keeps the caller's list reference, so
     * changes to that list show here.
     */
    private List<SecondLevelBean> secondLevelBeans;
    /**
     * Position and position count can be set but not read through this class.
     */
    private int position;
    private int positionCount;

    public String getId() {
        return id;
    }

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

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<SecondLevelBean> getSecondLevelBeans() {
        return secondLevelBeans;
    }

    public void setSecondLevelBeans(List<SecondLevelBean> secondLevelBeans) {
        this.secondLevelBeans = secondLevelBeans;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPositionCount(int positionCount) {
        this.positionCount = positionCount;
    }

    @Override
    public int getItemType() {
        // A constant 1 for every instance, so all top-level comments share one row layout.
        return 1;
    }
}
