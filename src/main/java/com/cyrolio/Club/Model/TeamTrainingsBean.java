/*
 * Read-only team training entry: id, a start time kept as a string, and the venue name.
 */
package com.cyrolio.Club.Model;

import java.io.Serializable;

public class TeamTrainingsBean implements Serializable {

    private String id;
    private String startTime;
    private String venueName;

    public String getId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getVenueName() {
        return venueName;
    }
}
