/*
 * Read-only holder of a Weibo user's fields. id is a long, so the numeric user id stays a number,
 * and avatar_hd keeps the reply's spelling.
 */
package com.cyrolio.Login.Model;

/**
 * Reply of Weibo users/show.json.
 */
public class SinaModel {
    private long id;
    private String name;
    private String gender;
    private String url;
    private String avatar_hd;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getUrl() {
        return url;
    }

    public String getAvatar_hd() {
        return avatar_hd;
    }
}
