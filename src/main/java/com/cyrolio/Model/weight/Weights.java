/*
 * Holds one weight entry: the weight, a difference value and a record date as text.
 */
package com.cyrolio.Model.weight;

import java.io.Serializable;

public class Weights implements Serializable{
    private double weight;
    /**
     * Difference is stored, not worked out from weight; setWeight(64.5) alone leaves it at 0.0.
     */
    private double difference;
    /**
     * Kept as raw text with no parsing or format check.
     */
    private String recordDate;

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getWeight() {
        return weight;
    }

    public void setDifference(double difference) {
        this.difference = difference;
    }

    public double getDifference() {
        return difference;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public String getRecordDate() {
        return recordDate;
    }

}
