/*
 * Holds an account's balance, settlement amount, total assets and total income for reading.
 */
package com.cyrolio.Mine.Model;

public class Account {

    /**
     * All amounts are strings, so any arithmetic on them needs parsing first.
     */
    private String accountBalance;
    private String settlementAmount;
    private String totalAssets;
    private String totalIncome;

    public String getAccountBalance() {
        return accountBalance;
    }

    public String getSettlementAmount() {
        return settlementAmount;
    }

    public String getTotalAssets() {
        return totalAssets;
    }

    public String getTotalIncome() {
        return totalIncome;
    }
}
