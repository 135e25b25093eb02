/*
 * Holds the row that loads more replies of one parent comment. Parent id and position are both
 * read and written, while the two counts can only be set. It joins the same multi-type list as the
 * comment rows through getItemType.
 */
package com.cyrolio.Model.Video;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The "more replies" row under a comment; position is the next reply page.
 */
public class CommentMoreBean implements MultiItemEntity {
    private String parentId;
    /**
     * A long, unlike the int positions of the comment rows.
     */
    private long position;
    private int positionCount;
    private int totalCount;

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public void setPositionCount(int positionCount) {
        this.positionCount = positionCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public int getItemType() {
        // A constant 3 keeps this row apart from top-level comments (1) and replies (2) in the
        // same multi-type list.
        return 3;
    }
}
