/*
 * Holds one step of a withdrawal: the name, the status string and the creation time.
 */
package com.cyrolio.Mine.Model;

public class WithdrawRecordDetailsBean {

    private String realName;
    private String withdrawStatus;
    private String createTime;

    public String getRealName() {
        return realName;
    }

    public String getWithdrawStatus() {
        return withdrawStatus;
    }

    public String getCreateTime() {
        return createTime;
    }
}
