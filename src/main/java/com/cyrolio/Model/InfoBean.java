package com.cyrolio.Model;

import java.io.Serializable;

/**
 * Basic info and goal of the onboarding screens.
 */
public class InfoBean implements Serializable {
    private int sex;
    private String birthday;
    private int height;
    private double weight;
    private int target;
    private int behaviorParam;
    private double targetWeight;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public int getBehaviorParam() {
        return behaviorParam;
    }

    public void setBehaviorParam(int behaviorParam) {
        this.behaviorParam = behaviorParam;
    }

    public double getTargetWeight() {
        return targetWeight;
    }

    public void setTargetWeight(double targetWeight) {
        this.targetWeight = targetWeight;
    }
}
