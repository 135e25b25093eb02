/*
 * One member of a club or team, read through getters, with only nickname, agreeStatus and select
 * settable. It implements MultiItemEntity, whose getItemType returns role, so a multi-type adapter
 * can choose a row layout per member. The select flag holds the tick state for selection screens
 * such as DelMemberActivity.
 */
package com.cyrolio.Club.Model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ClubMember implements Serializable, MultiItemEntity {

    private String id;
    private String userId;
    private String nickname;
    private String avatar;
    private int role;
    private String roleDesc;
    private String status;
    private int liveness;
    private int agreeStatus;
    private String createTime;
    /**
     * UI state only: row clicks toggle it and the selection screen reads it when collecting ids; a
     * new instance starts false.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getRole() {
        return role;
    }

    public String getRoleDesc() {
        return roleDesc;
    }

    public String getStatus() {
        return status;
    }

    public int getLiveness() {
        return liveness;
    }

    public int getAgreeStatus() {
        return agreeStatus;
    }

    public void setAgreeStatus(int agreeStatus) {
        this.agreeStatus = agreeStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    // AllMemberAdapter and ChooseOrganizeAdapter pick the row layout by role: 0 creator, 1 admin, 2 member.
    @Override
    public int getItemType() {
        return role;
    }
}
