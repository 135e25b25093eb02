/*
 * Holds one gym's display data in private fields that are filled one at a time through setters.
 * Distance, opening hours and phone are kept as text, so any unit or format is fixed by whoever
 * sets them.
 */
package com.cyrolio.Model;

/**
 * A gym row of the placeholder gym list.
 */
public class Fitness {
    private String name;
    private String address;
    private String distance;
    private String openingHours;
    /**
     * A whole-number star count; nothing here limits its range.
     */
    private int star;
    private String phone;

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setOpeningHours(String openingHours) {
        this.openingHours = openingHours;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
