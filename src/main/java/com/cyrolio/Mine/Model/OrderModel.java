/*
 * Holds one order: its number, status, payment and price, the training's date, time and place, and
 * the trainer's profile. Only the status can change after the object is filled.
 */
package com.cyrolio.Mine.Model;

public class OrderModel {

    /**
     * Except for countDown and signed, every field, including price, is a string. Parse a value
     * before doing arithmetic on it.
     */
    private String orderNo;
    private String orderStatus;
    private String payType;
    private String price;
    private String remark;
    private String createTime;
    /**
     * The only long field. It defaults to 0 when not filled. This class does not say its unit.
     */
    private long countDown;
    private String nickname;
    private String avatar;
    private String number;
    private String trainingCategory;
    private String trainingDate;
    private String startTime;
    private String endTime;
    private String address;
    private String venueName;
    /**
     * The trainer fields describe the other party, separate from the nickname and avatar above.
     */
    private String trainerNickname;
    private String trainerAvatar;
    private String trainerCyrolioNo;
    private String trainerUserSign;
    /**
     * Defaults to false when not filled. It has no setter.
     */
    private boolean signed;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * The only setter, so code can change an order's status in place without replacing the object.
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPayType() {
        return payType;
    }

    public String getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getCountDown() {
        return countDown;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNumber() {
        return number;
    }

    public String getTrainingCategory() {
        return trainingCategory;
    }

    public String getTrainingDate() {
        return trainingDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getAddress() {
        return address;
    }

    public String getVenueName() {
        return venueName;
    }

    public String getTrainerNickname() {
        return trainerNickname;
    }

    public String getTrainerAvatar() {
        return trainerAvatar;
    }

    public String getTrainerCyrolioNo() {
        return trainerCyrolioNo;
    }

    public String getTrainerUserSign() {
        return trainerUserSign;
    }

    public boolean isSigned() {
        return signed;
    }
}
