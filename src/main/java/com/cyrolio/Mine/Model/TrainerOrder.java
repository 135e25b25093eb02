/*
 * Holds a trainer-side order: id, order number, status, the training's date and times, and
 * address. Unlike OrderModel it has no setters, so its status cannot change after filling.
 */
package com.cyrolio.Mine.Model;

public class TrainerOrder {

    private String id;
    private String orderNo;
    /**
     * orderStatus, trainingDate, startTime and endTime are plain strings. This class does not
     * parse or check them.
     */
    private String orderStatus;
    private String trainingCategory;
    private String trainingDate;
    private String startTime;
    private String endTime;
    private String address;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getTrainingCategory() {
        return trainingCategory;
    }

    public String getTrainingDate() {
        return trainingDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getAddress() {
        return address;
    }
}
