package com.cyrolio.Model.Express;

/**
 * One step of a parcel's track.
 */
public class ExpressStatus {
    private String time;
    private String status;

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }
}
