/*
 * Stores a user's body measurements and daily nutrition figures as numbers with plain accessors.
 * No value here is derived from another; each holds whatever was last set.
 */
package com.cyrolio.Model.user;

import java.io.Serializable;

public class UserBasic implements Serializable{
    /**
     * Height is the only int field; every other measure is a double.
     */
    private int height;
    private double weight;
    /**
     * Weight and latestWeight are independent; setting one leaves the other unchanged.
     */
    private double latestWeight;
    /**
     * Bmi is stored, not computed: setting height 170 and weight 65 leaves bmi at 0.0 until setBmi
     * is called, so it can disagree with height and weight.
     */
    private double bmi;
    private double bmr;
    private double smr;
    private double protein;
    private double carbonWater;
    private double fat;
    private double calories;
    /**
     * Unset fields read as 0 or 0.0, which a reader cannot tell apart from a real zero
     * measurement.
     */
    private double totalMetabolism;

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getWeight() {
        return weight;
    }

    public void setLatestWeight(double latestWeight) {
        this.latestWeight = latestWeight;
    }

    public double getLatestWeight() {
        return latestWeight;
    }

    public void setBmi(double bmi) {
        this.bmi = bmi;
    }

    public double getBmi() {
        return bmi;
    }

    public void setBmr(double bmr) {
        this.bmr = bmr;
    }

    public double getBmr() {
        return bmr;
    }

    public void setSmr(double smr) {
        this.smr = smr;
    }

    public double getSmr() {
        return smr;
    }

    public void setProtein(double protein) {
        this.protein = protein;
    }

    public double getProtein() {
        return protein;
    }

    public void setCarbonWater(double carbonWater) {
        this.carbonWater = carbonWater;
    }

    public double getCarbonWater() {
        return carbonWater;
    }

    public void setFat(double fat) {
        this.fat = fat;
    }

    public double getFat() {
        return fat;
    }

    public void setCalories(double calories) {
        this.calories = calories;
    }

    public double getCalories() {
        return calories;
    }

    public void setTotalMetabolism(double totalMetabolism) {
        this.totalMetabolism = totalMetabolism;
    }

    public double getTotalMetabolism() {
        return totalMetabolism;
    }

}
