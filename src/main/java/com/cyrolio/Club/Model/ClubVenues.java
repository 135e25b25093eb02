/*
 * Read-only venue summary for club lists: id, name, logo, address and distance, plus peacetime and
 * weekend texts, with getters only.
 */
package com.cyrolio.Club.Model;

import java.io.Serializable;

public class ClubVenues implements Serializable {

    private String id;
    private String name;
    private String logo;
    private String address;
    private String distance;
    /**
     * peacetime and weekend are separate strings; no format is enforced here.
     */
    private String peacetime;
    private String weekend;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getPeacetime() {
        return peacetime;
    }

    public String getWeekend() {
        return weekend;
    }
}
