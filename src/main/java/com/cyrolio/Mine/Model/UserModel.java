/*
 * Holds a user's profile: ids, name and avatar, personal details, counters, follow status and
 * several flags. Only followStatus has a setter, so it is the one field that can change after
 * filling.
 */
package com.cyrolio.Mine.Model;

public class UserModel {

    private String userId;
    private String cyrolioNo;
    private String nickname;
    private String avatar;
    /**
     * sex is a plain int. This class gives its values no meaning.
     */
    private int sex;
    private String birthday;
    private String place;
    private String introduction;
    private String cardNo;
    /**
     * The four counters are ints that default to 0 when not filled. Nothing here updates them, for
     * example when followStatus changes.
     */
    private int likeNum;
    private int followNum;
    private int fansNum;
    private int collectNum;
    /**
     * A string here, unlike the int followStatus in SkillsModel, DynamicInfo and DynamicModel.
     */
    private String followStatus;
    private boolean certificated;
    private boolean isMyself;
    private boolean isVerified;
    private boolean openMembershipCard;
    private boolean training;

    public String getUserId() {
        return userId;
    }

    public String getCyrolioNo() {
        return cyrolioNo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getPlace() {
        return place;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getCardNo() {
        return cardNo;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public String getFollowStatus() {
        return followStatus;
    }

    /**
     * The only setter, so a follow action can be shown on the same object without reloading it.
     */
    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }

    public boolean isCertificated() {
        return certificated;
    }

    /**
     * The getters for isMyself and isVerified are named isIsMyself and isIsVerified.
     */
    public boolean isIsMyself() {
        return isMyself;
    }

    public boolean isIsVerified() {
        return isVerified;
    }

    public boolean isOpenMembershipCard() {
        return openMembershipCard;
    }

    public boolean isTraining() {
        return training;
    }
}
