/*
 * Holds a trainer's service profile: who offers it, the category and price, descriptions,
 * positions and skills, the weekly time window, location and totals. Only openStatus has a setter,
 * so it is the one field that can change after filling.
 */
package com.cyrolio.Mine.Model;

import java.util.List;

public class SkillsModel {

    private String id;
    private String userId;
    private String nickname;
    private String avatar;
    private String cyrolioNo;
    private String icon;
    private String trainingCategory;
    private String price;
    private String openStatus;
    /**
     * The getter is named isIsPerfect, following the field name.
     */
    private boolean isPerfect;
    private boolean isMyself;
    /**
     * An int here, while UserModel keeps followStatus as a string, so the two cannot be compared
     * directly.
     */
    private int followStatus;
    private String introduction;
    private String serviceDeclaration;
    /**
     * Both lists may be null when not filled. Check before iterating.
     */
    private List<String> positions;
    private List<String> skills;
    /**
     * weeks, startTime and endTime are plain strings. This class does not parse or check them.
     */
    private String weeks;
    private String startTime;
    private String endTime;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * Coordinates default to 0.0 when not filled, which cannot be told apart from a real zero.
     */
    private double lat;
    private double lon;
    /**
     * Counts and income are strings, so they need parsing before arithmetic.
     */
    private String orderNum;
    private String serviceNum;
    private String totalIncome;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCyrolioNo() {
        return cyrolioNo;
    }

    public String getIcon() {
        return icon;
    }

    public String getTrainingCategory() {
        return trainingCategory;
    }

    public String getPrice() {
        return price;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    /**
     * The only setter, so a status change can be shown on the same object.
     */
    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
    }

    /**
     * Returns the isPerfect flag.
     */
    public boolean isIsPerfect() {
        return isPerfect;
    }

    public boolean isMyself() {
        return isMyself;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getServiceDeclaration() {
        return serviceDeclaration;
    }

    public List<String> getPositions() {
        return positions;
    }

    public List<String> getSkills() {
        return skills;
    }

    public String getWeeks() {
        return weeks;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getServiceNum() {
        return serviceNum;
    }

    public String getTotalIncome() {
        return totalIncome;
    }
}
