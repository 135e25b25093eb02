/*
 * Holds one area name for reading.
 */
package com.cyrolio.Mine.Model;

public class Area {

    private String area;

    public String getArea() {
        return area;
    }
}
