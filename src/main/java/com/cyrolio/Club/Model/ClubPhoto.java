/*
 * Read-only club album: id, name, cover, description and mediaNum item count; Serializable so it
 * can travel in an Intent extra.
 */
package com.cyrolio.Club.Model;

import java.io.Serializable;

public class ClubPhoto implements Serializable {

    private String id;
    private String name;
    private String cover;
    private String description;
    private int mediaNum;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public int getMediaNum() {
        return mediaNum;
    }
}
