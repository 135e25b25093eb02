package com.cyrolio.Model.Video;

import java.util.List;

/**
 * A page of the users I follow.
 */
public class Follow {
    private List<FollowInfo> records;

    public List<FollowInfo> getRecords() {
        return records;
    }
}
