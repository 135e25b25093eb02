package com.cyrolio.Model.Video;

import java.util.List;

/**
 * A page of the users who follow me.
 */
public class Fans {
    private List<FansInfo> records;

    public List<FansInfo> getRecords() {
        return records;
    }
}
