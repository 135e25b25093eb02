package com.cyrolio.Model.Video;

import java.util.List;

/**
 * A page of comments (or of replies under one comment).
 */
public class Comment {
    private List<commentList> records;
    private int total;

    public List<commentList> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }
}
