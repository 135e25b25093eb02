/*
 * Combines a weight goal, using the same target, targetWeight, behaviorParam and targetCycle
 * fields as UserTarget plus a starting weight, with the list of Weights entries recorded against
 * it.
 */
package com.cyrolio.Model.weight;

import java.io.Serializable;
import java.util.List;

public class WeightRecord implements Serializable{
    /**
     * These goal fields are separate copies of the ones in UserTarget; nothing here keeps the two
     * in step, so updating one object leaves the other stale.
     */
    private int target;
    private double initWeight;
    private double targetWeight;
    private int behaviorParam;
    private int targetCycle;
    private List<Weights> weights;

    public void setTarget(int target) {
        this.target = target;
    }

    public int getTarget() {
        return target;
    }

    public void setInitWeight(double initWeight) {
        this.initWeight = initWeight;
    }

    public double getInitWeight() {
        return initWeight;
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

    /**
     * Stores the caller's list reference as is and leaves the field null until called; serializing
     * the record also needs the list's own class to be Serializable.
     */
    public void setWeights(List<Weights> weights) {
        this.weights = weights;
    }

    public List<Weights> getWeights() {
        return weights;
    }
}
