package com.cyrolio.Model;

import java.util.List;

/**
 * A page of venues.
 */
public class SportMoreInfo {
    private List<SportMore> records;

    public List<SportMore> getRecords() {
        return records;
    }
}
