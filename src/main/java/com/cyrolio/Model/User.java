/*
 * Holds the body data of the person on the scale: id, height, gender, birth date, athlete type,
 * clothes weight and the chosen shape and goal. Id, height, gender and birth date can be set; the
 * other values can only be read.
 */
package com.cyrolio.Model;

import java.util.Date;

/**
 * The user the scale measures.
 */
public class User {
    private String userId;
    private int height;
    /**
     * Gender is a string here, unlike the int sex code of the onboarding data.
     */
    private String gender;
    /**
     * A java.util.Date, so an age must be worked out from it against the current date.
     */
    private Date birthDay;
    /**
     * Athlete type, chosen shape and chosen goal are int codes whose meanings are not defined
     * here.
     */
    private int athleteType;
    private double clothesWeight;
    private int choseShape;
    private int choseGoal;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Date getBirthDay() {
        return birthDay;
    }

    /**
     * Stores the Date reference itself; since Date is mutable, changing that Date afterwards
     * changes this user's birth date too.
     */
    public void setBirthDay(Date birthDay) {
        this.birthDay = birthDay;
    }

    public int getAthleteType() {
        return athleteType;
    }

    public double getClothesWeight() {
        return clothesWeight;
    }

    public int getChoseShape() {
        return choseShape;
    }

    public int getChoseGoal() {
        return choseGoal;
    }
}
