/*
 * Holds one day's records: month, day and the list of venue names.
 */
package com.cyrolio.Mine.Model;

import java.util.List;

public class CardRecords {

    private int month;
    private int day;
    /**
     * May be null if it was never filled. Check before iterating.
     */
    private List<String> venueNames;

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public List<String> getVenueNames() {
        return venueNames;
    }
}
