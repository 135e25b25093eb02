/*
 * Read-only review record: author nickname and avatar, text, creation time as a string, an int
 * rate and a list of image strings; no code here assigns the fields or checks the rate's range.
 */
package com.cyrolio.Practice.Model;

import java.util.List;

/**
 * A review of a training (training/comment/list). Rate 0 good, 1 medium, 2 bad.
 */
public class PracticeComment {
    private String nickname;
    private String avatar;
    private String content;
    private String createTime;
    private int rate;
    private List<String> images;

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

    public int getRate() {
        return rate;
    }

    public List<String> getImages() {
        return images;
    }
}
