package com.cyrolio.Model;

/**
 * A facility of a venue.
 */
public class Details {
    private String name;
    private String icon;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
