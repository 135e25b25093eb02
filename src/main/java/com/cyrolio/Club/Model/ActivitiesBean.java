/*
 * Read-only record of one club activity: ids, text, times, sign-up counts, price, organizer and
 * venue location. It has getters only and implements Serializable, so a whole instance can be
 * carried in an Intent extra or Bundle.
 */
package com.cyrolio.Club.Model;

import java.io.Serializable;

public class ActivitiesBean implements Serializable {

    private String id;
    private String clubId;
    private String title;
    private String cover;
    private String icon;
    private String fullName;
    private String detail;
    private String status;
    private int role;
    private boolean signed;
    /**
     * All three times are strings, so any parsing, comparison or formatting is up to the caller.
     */
    private String startTime;
    private String endTime;
    private String signupEndTime;
    /**
     * numbers and signupNumbers are independent counts; nothing in this class keeps signupNumbers
     * at or below numbers.
     */
    private int numbers;
    private int signupNumbers;
    /**
     * price is a string next to the int isFree, and this class does not check that the two agree.
     */
    private String price;
    private int isFree;
    private String linkMobile;
    private String organizerId;
    private String organizerNickname;
    private String orderNo;
    private String venueName;
    private String province;
    private String city;
    private String area;
    /**
     * Coordinates are doubles that default to 0 when unset, while distance is a ready-made string.
     */
    private double lat;
    private double lon;
    private String distance;

    public String getId() {
        return id;
    }

    public String getClubId() {
        return clubId;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getIcon() {
        return icon;
    }

    public String getFullName() {
        return fullName;
    }

    public String getDetail() {
        return detail;
    }

    public String getStatus() {
        return status;
    }

    public int getRole() {
        return role;
    }

    public boolean isSigned() {
        return signed;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getSignupEndTime() {
        return signupEndTime;
    }

    public int getNumbers() {
        return numbers;
    }

    public int getSignupNumbers() {
        return signupNumbers;
    }

    public String getPrice() {
        return price;
    }

    public int getIsFree() {
        return isFree;
    }

    public String getLinkMobile() {
        return linkMobile;
    }

    public String getOrganizerId() {
        return organizerId;
    }

    public String getOrganizerNickname() {
        return organizerNickname;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getVenueName() {
        return venueName;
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

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getDistance() {
        return distance;
    }
}
