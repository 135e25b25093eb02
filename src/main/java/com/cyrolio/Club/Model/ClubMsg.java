/*
 * Read-only club message: an int type, two nicknames and a creation time kept as a string.
 */
package com.cyrolio.Club.Model;

import java.io.Serializable;

public class ClubMsg implements Serializable {

    private int type;
    private String nickname;
    private String clubUserNickname;
    private String createTime;

    public int getType() {
        return type;
    }

    public String getNickname() {
        return nickname;
    }

    public String getClubUserNickname() {
        return clubUserNickname;
    }

    public String getCreateTime() {
        return createTime;
    }
}
