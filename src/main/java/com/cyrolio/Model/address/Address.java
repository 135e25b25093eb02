/*
 * Holds a delivery address: the recipient's name, phone and sex, the place from province down to
 * house number, and coordinates. Only the place fields and the coordinates have setters, so an
 * address built in code carries a place but keeps a null id, name and phone, zero sex and a null
 * house number.
 */
package com.cyrolio.Model.address;

import java.io.Serializable;

/**
 * A delivery address; the map picker returns one with the place only.
 */
public class Address implements Serializable {
    private String id;
    private String nickname;
    private String mobile;
    /**
     * An int code whose values are not defined here.
     */
    private int sex;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * The house number can be read but not set.
     */
    private String houseNo;
    /**
     * A prefix text set apart from the address itself.
     */
    private String addressPrefix;
    /**
     * Latitude and longitude are doubles that stay 0.0 until they are set.
     */
    private double lat;
    private double lon;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public int getSex() {
        return sex;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public String getAddressPrefix() {
        return addressPrefix;
    }

    public void setAddressPrefix(String addressPrefix) {
        this.addressPrefix = addressPrefix;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
