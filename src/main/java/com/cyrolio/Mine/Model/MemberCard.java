/*
 * Holds a membership card's id, name, selling price and market price.
 */
package com.cyrolio.Mine.Model;

public class MemberCard {

    private String id;
    private String name;
    /**
     * Prices are strings, so comparing or adding them needs parsing first.
     */
    private String sellPrice;
    private String marketPrice;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }
}
