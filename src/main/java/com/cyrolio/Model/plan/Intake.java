/*
 * Carries one day's intake figures: a date as text and three double quantities, with plain
 * accessors and no calculations.
 */
package com.cyrolio.Model.plan;

/**
 * Unlike the other model classes it does not implement Serializable, so Java serialization of it
 * fails with NotSerializableException.
 */
public class Intake{
    private String intakeDate;
    /**
     * Unset doubles read as 0.0, so a missing value cannot be told apart from a real zero.
     */
    private double last;
    private double intake;
    private double totalMetabolism;

    public String getIntakeDate() {
        return intakeDate;
    }

    public void setIntakeDate(String intakeDate) {
        this.intakeDate = intakeDate;
    }

    public double getLast() {
        return last;
    }

    public void setLast(double last) {
        this.last = last;
    }

    public double getIntake() {
        return intake;
    }

    public void setIntake(double intake) {
        this.intake = intake;
    }

    public double getTotalMetabolism() {
        return totalMetabolism;
    }

    public void setTotalMetabolism(double totalMetabolism) {
        this.totalMetabolism = totalMetabolism;
    }

}
