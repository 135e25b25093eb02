/*
 * Holds one team training: its type, title and status, the user's role and signup, times,
 * headcounts, price and flags, descriptions, the organizer, and the venue and location. It has no
 * setters. Because it is Serializable, it can be put into an Intent extra or a Bundle whole.
 */
package com.cyrolio.Mine.Model;

import java.io.Serializable;

/**
 * Serializable needs every field to be serializable too. All are strings or primitives.
 */
public class TeamList implements Serializable {

    private String id;
    /**
     * type, role, isFree and isPrivate are ints. This class gives no meaning to their values.
     */
    private int type;
    private String title;
    private String icon;
    private String trainingCategory;
    private String status;
    private int role;
    private boolean signed;
    private String startTime;
    private String endTime;
    private String signupEndTime;
    /**
     * The only long field. It defaults to 0 when not filled, and its unit is not given here.
     */
    private long timeRemaining;
    /**
     * numbers and signupNumbers are separate ints. Nothing here keeps signupNumbers at or below
     * numbers.
     */
    private int numbers;
    private int signupNumbers;
    /**
     * A string, so price needs parsing before arithmetic.
     */
    private String price;
    private int isFree;
    private int isPrivate;
    private String introduction;
    private String explanation;
    private String linkMobile;
    private String ownerId;
    private String organizerId;
    private String organizerNickname;
    private String orderNo;
    private String venueName;
    private String province;
    private String city;
    private String area;
    /**
     * Coordinates default to 0.0 when not filled.
     */
    private double lat;
    private double lon;
    /**
     * A ready-made string. It is not computed from lat and lon here.
     */
    private String distance;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getTrainingCategory() {
        return trainingCategory;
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

    public long getTimeRemaining() {
        return timeRemaining;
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

    /**
     * Despite the is-prefix, this returns the int isFree, not a boolean.
     */
    public int isFree() {
        return isFree;
    }

    /**
     * Returns the int isPrivate. The getter is spelled isPrivatel.
     */
    public int isPrivatel() {
        return isPrivate;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getLinkMobile() {
        return linkMobile;
    }

    public String getOwnerId() {
        return ownerId;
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
