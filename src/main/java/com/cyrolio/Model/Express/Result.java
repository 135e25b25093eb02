/*
 * Holds one parcel-tracking answer: details about the shipment, the carrier and the courier, all
 * as plain strings, plus the list of ExpressStatus entries that make up its track. It has no logic
 * of its own; a caller fills it through the setters and reads it back through the matching
 * getters.
 */
package com.cyrolio.Model.Express;

import java.util.List;

public class Result {
    private String number;//快递单号
    private String type;//快递公司
    private String deliverystatus;//派件状态
    /**
     * Kept as a string, not a boolean, so callers compare the text themselves.
     */
    private String issign;//是否签收
    private String expName;//快递公司名称
    private String expSite;//快递公司官网
    private String expPhone;//快递公司电话
    private String courier;//快递员
    private String courierPhone;//快递员电话
    /**
     * Both times are kept as the raw text given to the setter; nothing here parses or checks their
     * format, so any reader that needs a date must parse it.
     */
    private String updateTime;//快递信息更新时间
    private String takeTime;//派件时间
    private String logo;//快递公司logo

    private List<ExpressStatus> list;//快递单明细

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setDeliverystatus(String deliverystatus) {
        this.deliverystatus = deliverystatus;
    }

    public String getDeliverystatus() {
        return deliverystatus;
    }

    public void setIssign(String issign) {
        this.issign = issign;
    }

    public String getIssign() {
        return issign;
    }

    public void setExpName(String expName) {
        this.expName = expName;
    }

    public String getExpName() {
        return expName;
    }

    public void setExpSite(String expSite) {
        this.expSite = expSite;
    }

    public String getExpSite() {
        return expSite;
    }

    public void setExpPhone(String expPhone) {
        this.expPhone = expPhone;
    }

    public String getExpPhone() {
        return expPhone;
    }

    public void setCourier(String courier) {
        this.courier = courier;
    }

    public String getCourier() {
        return courier;
    }

    public void setCourierPhone(String courierPhone) {
        this.courierPhone = courierPhone;
    }

    public String getCourierPhone() {
        return courierPhone;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogo() {
        return logo;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getList; until this is called the field is null, not an empty list.
     */
    public void setList(List<ExpressStatus> list) {
        this.list = list;
    }

    public List<ExpressStatus> getList() {
        return list;
    }
}
