/*
 * Holds one account movement: id, amount, creation time and two int codes.
 */
package com.cyrolio.Mine.Model;

public class AccountRecord {

    private String id;
    /**
     * sourceType and type are plain ints. Nothing in this class checks or interprets them.
     */
    private int sourceType;
    private int type;
    private String amount;
    private String createTime;

    public String getId() {
        return id;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }
}
