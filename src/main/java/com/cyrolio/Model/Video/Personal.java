package com.cyrolio.Model.Video;

import com.cyrolio.Model.user.UserInfo;
import com.cyrolio.Model.user.UserSocial;

/**
 * Another user's page: profile, counts and whether I follow them.
 */
public class Personal {
    private UserInfo user;
    private UserSocial userSocial;
    private boolean follow;

    public UserInfo getUser() {
        return user;
    }

    public UserSocial getUserSocial() {
        return userSocial;
    }

    public boolean isFollow() {
        return follow;
    }
}
