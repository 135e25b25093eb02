/*
 * Holds one withdrawal with its numbers, price, remark, time and a list of detail steps.
 */
package com.cyrolio.Mine.Model;

import java.util.List;

public class Withdrawal {

    private String createTime;
    private String no;
    private String payNo;
    private String remark;
    /**
     * The price is a string, so it needs parsing before arithmetic.
     */
    private String price;
    /**
     * May be null when not filled. Check before iterating the steps.
     */
    private List<WithdrawRecordDetailsBean> withdrawRecordDetails;

    public String getCreateTime() {
        return createTime;
    }

    public String getNo() {
        return no;
    }

    public String getPayNo() {
        return payNo;
    }

    public String getRemark() {
        return remark;
    }

    public String getPrice() {
        return price;
    }

    public List<WithdrawRecordDetailsBean> getWithdrawRecordDetails() {
        return withdrawRecordDetails;
    }
}
