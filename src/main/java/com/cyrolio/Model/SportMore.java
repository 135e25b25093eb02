/*
 * Holds one venue row for lists and search results: name, avatar, location, hours, distance,
 * comment count, price and rating, all read-only. It takes part in the adapter library's
 * multi-type lists through getItemType, and being Serializable, it can be written to and restored
 * from a byte stream.
 */
package com.cyrolio.Model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A venue row of the venue list and the search results (item type 1).
 */
public class SportMore implements MultiItemEntity, Serializable {
    private String id;
    private String venueName;
    private String venueAvatar;
    private String province;
    private String area;
    private String address;
    private String openTime;
    private String closeTime;
    private String distance;
    private int commentNum;
    private String price;
    private String priceUnit;
    /**
     * A float rating, so it keeps fractions.
     */
    private float rating;

    public String getId() {
        return id;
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

    public String getOpenTime() {
        return openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public String getDistance() {
        return distance;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public float getRating() {
        return rating;
    }

    @Override
    public int getItemType() {
        // Fixed at 1 for every instance, so a multi-type adapter always routes these rows to the
        // layout registered under type 1; changing the number means changing that registration
        // too.
        return 1;
    }
}
