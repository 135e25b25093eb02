/*
 * Read-only name and icon pair for one project entry, with no setters.
 */
package com.cyrolio.Club.Model;

public class ActiveProject {

    private String name;
    private String icon;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
