/*
 * Collects the answers of the onboarding steps through one setter per field. Being Serializable,
 * the whole object can be written to and restored from a byte stream.
 */
package com.cyrolio.Model;

import java.io.Serializable;

/**
 * Basic info and goal of the onboarding screens.
 */
public class InfoBean implements Serializable {
    /**
     * An int code whose values are not defined in this class.
     */
    private int sex;
    /**
     * Kept as text with no parsing, so its date format is set by the caller.
     */
    private String birthday;
    /**
     * Height is a whole number, while weight and target weight keep fractions as doubles.
     */
    private int height;
    private double weight;
    /**
     * Target and behaviorParam are int codes whose meanings are not defined here.
     */
    private int target;
    private int behaviorParam;
    private double targetWeight;

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public void setBehaviorParam(int behaviorParam) {
        this.behaviorParam = behaviorParam;
    }

    public void setTargetWeight(double targetWeight) {
        this.targetWeight = targetWeight;
    }
}
