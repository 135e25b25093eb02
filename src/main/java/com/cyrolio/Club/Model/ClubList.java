/*
 * Read-only summary of one club for list rows: id, full name, logo and member count; Serializable
 * so it can go in an Intent extra.
 */
package com.cyrolio.Club.Model;

import java.io.Serializable;

public class ClubList implements Serializable {

    private String id;
    private String fullName;
    private String logo;
    private int platformMemberNum;

    public String getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getLogo() {
        return logo;
    }

    public int getPlatformMemberNum() {
        return platformMemberNum;
    }
}
