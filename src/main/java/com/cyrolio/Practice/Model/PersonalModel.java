/*
 * Read-only record of one trainer offer: id, nickname, avatar, training category, distance,
 * service count, price and service declaration. Distance and price are kept as strings, so any
 * formatting or arithmetic is left to the code that shows them, and no code here assigns the
 * fields.
 */
package com.cyrolio.Practice.Model;

/**
 * A trainer offer in the practice lists (training/list, training/recommend, user/training/list).
 */
public class PersonalModel {
    private String id;
    private String nickname;
    private String avatar;
    private String trainingCategory;
    private String distance;
    private int serviceNum;
    private String price;
    private String serviceDeclaration;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTrainingCategory() {
        return trainingCategory;
    }

    public String getDistance() {
        return distance;
    }

    public int getServiceNum() {
        return serviceNum;
    }

    public String getPrice() {
        return price;
    }

    public String getServiceDeclaration() {
        return serviceDeclaration;
    }
}
