/*
 * Holds a "more replies" row with its parent comment id, a position and a position count, all set
 * through setters.
 */
package com.cyrolio.Model;

/**
 * "More replies" row after a comment in the comment list.
 */
public class CommentMoreBean {
    private String parentId;
    /**
     * position has a setter but no getter, so it cannot be read through this class.
     */
    private int position;
    /**
     * positionCount defaults to 0 until set.
     */
    private int positionCount;

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPositionCount() {
        return positionCount;
    }

    public void setPositionCount(int positionCount) {
        this.positionCount = positionCount;
    }
}
