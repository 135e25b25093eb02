/*
 * Holds one team's id, name, logo, platform member count and mySelf flag, all readable through
 * getters; nothing in this class ever assigns them, so they keep Java defaults unless set from
 * outside.
 */
package com.cyrolio.Team.Model;

/**
 * A team in the team lists (team/my/list, team/unjoin/list).
 */
public class Team {
    private String id;
    private String name;
    private String logo;
    private int platformMemberNum;
    private boolean mySelf;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public int getPlatformMemberNum() {
        return platformMemberNum;
    }

    public boolean isMySelf() {
        return mySelf;
    }
}
