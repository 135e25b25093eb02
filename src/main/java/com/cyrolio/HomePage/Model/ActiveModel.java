/*
 * Data holder for an official activity as the server sends it. It has getters only, so code can
 * read an entry but not change it. Times stay as strings in the form they arrive.
 */
package com.cyrolio.HomePage.Model;

/**
 * An official activity (activity/list, activity/query).
 */
public class ActiveModel {
    private String id;
    private String title;
    private String content;
    private String cover;
    private String createTime;
    private String startTime;
    private String endTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
