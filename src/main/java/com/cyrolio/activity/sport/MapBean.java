package com.cyrolio.activity.sport;

/**
 * A map app that can navigate to a venue.
 */
public class MapBean {
    private String name;
    private String packName;

    public MapBean(String name, String packName) {
        this.name = name;
        this.packName = packName;
    }

    public String getName() {
        return name;
    }

    public String getPackName() {
        return packName;
    }
}
