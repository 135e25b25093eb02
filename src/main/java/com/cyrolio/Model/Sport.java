/*
 * Holds one venue's id, name, avatar, location and distance as read-only text; no method here
 * assigns them. Being Serializable, it can be written to and restored from a byte stream.
 */
package com.cyrolio.Model;

import java.io.Serializable;

/**
 * A venue near the city of the home page.
 */
public class Sport implements Serializable {
    private String venueId;
    private String venueName;
    private String venueAvatar;
    private String province;
    private String area;
    private String address;
    /**
     * Distance is a string, so its unit and rounding come with the value and are not computed
     * here.
     */
    private String distance;

    public String getVenueId() {
        return venueId;
    }

    public String getVenueName() {
        return venueName;
    }

    public String getVenueAvatar() {
        return venueAvatar;
    }

    public String getProvince() {
        return province;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }
}
