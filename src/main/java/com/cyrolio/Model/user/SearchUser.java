/*
 * Read-only user record for a search result list; its fixed item type steers a multi-type adapter
 * to the user layout, and no code here assigns its three fields.
 */
package com.cyrolio.Model.user;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A user row of the search results (item type 2).
 */
public class SearchUser implements MultiItemEntity {
    private String userId;
    private String avatar;
    private String nickname;

    public String getUserId() {
        return userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
