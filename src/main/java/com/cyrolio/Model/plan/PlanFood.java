/*
 * Holds one food entry: id, name, weight, calories, finish flag, plan date and type, and a local
 * check flag. Weight and calories are text with setters, the plan date and type can only be set,
 * and check starts false.
 */
package com.cyrolio.Model.plan;

/**
 * A food of a meal plan, or of the food list.
 */
public class PlanFood {
    private String id;
    private String foods;
    private String weight;
    private String calories;
    /**
     * The finish flag is a string, not a boolean, and can only be read.
     */
    private String isFinish;
    private String planDate;
    /**
     * An int code whose values are not defined here.
     */
    private int planType;
    private boolean check;

    public String getId() {
        return id;
    }

    public String getFoods() {
        return foods;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public String getIsFinish() {
        return isFinish;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
