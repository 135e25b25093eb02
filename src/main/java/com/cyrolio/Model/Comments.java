/*
 * Holds one comment's avatar, nickname, creation time and text for reading.
 */
package com.cyrolio.Model;

/**
 * A comment on a venue.
 */
public class Comments {
    private String avatar;
    private String nickname;
    private String createTime;
    /**
     * The comment text is stored in a field named context and returned by getContext.
     */
    private String context;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContext() {
        return context;
    }
}
