/*
 * Holds one city name for reading.
 */
package com.cyrolio.Mine.Model;

public class City {

    private String city;

    public String getCity() {
        return city;
    }
}
