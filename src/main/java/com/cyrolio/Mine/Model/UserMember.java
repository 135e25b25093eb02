/*
 * Holds a user's membership card: card id, name, status, validity dates, creation time and three
 * prices. No field has a setter.
 */
package com.cyrolio.Mine.Model;

public class UserMember {

    private String cardId;
    private String name;
    /**
     * cardStatus is a string. This class does not interpret it.
     */
    private String cardStatus;
    /**
     * startTime and endTime are plain strings, so checking validity needs parsing outside this
     * class.
     */
    private String startTime;
    private String endTime;
    private String createTime;
    /**
     * price, sellPrice and marketPrice are separate strings. Nothing relates them or parses them.
     */
    private String price;
    private String sellPrice;
    private String marketPrice;

    public String getCardId() {
        return cardId;
    }

    public String getName() {
        return name;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPrice() {
        return price;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }
}
