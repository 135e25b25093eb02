/*
 * Plain data holder pairing an integer follow status with a list of UserTrainingsBean entries; the
 * getters and setters do no checks, so the list may be null until set.
 */
package com.cyrolio.Model;

import java.util.List;

public class ChatBanner {
    private int followStatus;
    private List<UserTrainingsBean> userTrainings;

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public List<UserTrainingsBean> getUserTrainings() {
        return userTrainings;
    }

    public void setUserTrainings(List<UserTrainingsBean> userTrainings) {
        this.userTrainings = userTrainings;
    }
}
