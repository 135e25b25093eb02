/*
 * Holds a user's weight goal: three int settings and a target weight, with plain accessors and no
 * checks.
 */
package com.cyrolio.Model.user;

import java.io.Serializable;

public class UserTarget implements Serializable{
    /**
     * The three int fields take any value given; nothing here limits their range or ties them to
     * each other.
     */
    private int target;
    private double targetWeight;
    private int behaviorParam;
    private int targetCycle;

    public void setTarget(int target) {
        this.target = target;
    }

    public int getTarget() {
        return target;
    }

    public void setTargetWeight(double targetWeight) {
        this.targetWeight = targetWeight;
    }

    public double getTargetWeight() {
        return targetWeight;
    }

    public void setBehaviorParam(int behaviorParam) {
        this.behaviorParam = behaviorParam;
    }

    public int getBehaviorParam() {
        return behaviorParam;
    }

    public void setTargetCycle(int targetCycle) {
        this.targetCycle = targetCycle;
    }

    public int getTargetCycle() {
        return targetCycle;
    }

}
