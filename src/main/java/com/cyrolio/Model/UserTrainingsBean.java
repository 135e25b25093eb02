/*
 * Holds a read-only training offer with id, icon, price and category, all as text; no method in
 * the class assigns them.
 */
package com.cyrolio.Model;

/**
 * A training offer shown in the chat banner.
 */
public class UserTrainingsBean {
    private String id;
    private String icon;
    private String price;
    private String trainingCategory;

    public String getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getPrice() {
        return price;
    }

    public String getTrainingCategory() {
        return trainingCategory;
    }
}
