/*
 * Read-only venue details: name, logo, contact number, an int role, business status, size and
 * capacity, opening and weekday/weekend texts, photo urls, and address with coordinates. All
 * fields have getters only, and Serializable lets the whole record be passed in an Intent extra.
 */
package com.cyrolio.Club.Model;

import java.io.Serializable;
import java.util.List;

public class VenuesInfo implements Serializable {

    private String id;
    private String name;
    private String logo;
    private String mobile;
    private int role;
    private String businessStatus;
    private String space;
    private String capacity;
    private String openTime;
    private String peacetime;
    private String weekend;
    /**
     * getUrls returns this list itself, not a copy, so a caller's changes show in this object; it
     * is null when unset.
     */
    private List<String> urls;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * lat and lon default to 0.0 when unset, which is also a valid point, so a missing location
     * cannot be told from zero by value alone.
     */
    private double lat;
    private double lon;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getMobile() {
        return mobile;
    }

    public int getRole() {
        return role;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }

    public String getSpace() {
        return space;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getPeacetime() {
        return peacetime;
    }

    public String getWeekend() {
        return weekend;
    }

    public List<String> getUrls() {
        return urls;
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
}
