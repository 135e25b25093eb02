/*
 * Holds the full data of one venue: name, contact, location text, hours, price, rating and
 * coordinates, plus lists of images, details and comments. Every field is read-only, and the
 * getters return the stored list references, so changing a returned list changes this object.
 * Unlike Sport, it is not Serializable.
 */
package com.cyrolio.Model;

import java.util.List;

/**
 * A venue with its pictures, facilities and comments.
 */
public class SportInfo {
    private String venueName;
    private String venueAvatar;
    private String telephone;
    private String province;
    private String area;
    private String address;
    /**
     * Opening and closing times are separate strings with no parsing, so comparing them against a
     * clock needs parsing first.
     */
    private String openTime;
    private String closeTime;
    /**
     * Price and its unit are kept apart, so a label joins the two.
     */
    private String price;
    private String priceUnit;
    /**
     * The comment count is stored on its own and is not the size of the comments list.
     */
    private int commentNum;
    /**
     * The rating is a float, so it keeps fractions.
     */
    private float rating;
    /**
     * Latitude and longitude as doubles; both are 0.0 when no value was given.
     */
    private double lat;
    private double lon;
    private List<Images> images;
    private List<Details> details;
    private List<Comments> comments;

    public String getVenueName() {
        return venueName;
    }

    public String getVenueAvatar() {
        return venueAvatar;
    }

    public String getTelephone() {
        return telephone;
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

    public String getOpenTime() {
        return openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public float getRating() {
        return rating;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public List<Images> getImages() {
        return images;
    }

    public List<Details> getDetails() {
        return details;
    }

    public List<Comments> getComments() {
        return comments;
    }
}
