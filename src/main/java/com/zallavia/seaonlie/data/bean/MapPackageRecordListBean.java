/*
 * Carries one map-package order record as read from the server, with plain getters and setters and
 * no logic of its own.
 */
package com.zallavia.seaonlie.data.bean;

/**
 * A map-package order; orderStatus 2 means paid. Dates are epoch milliseconds.
 */
public class MapPackageRecordListBean {
    private String orderNo;
    private String businessName;
    /**
     * Primitive int, so an absent status reads as 0 and never as the paid value 2.
     */
    private int orderStatus;
    /**
     * Boxed Long, unlike orderStatus, so a missing date stays null instead of becoming 0; callers
     * must check for null before unboxing.
     */
    private Long createDate;
    private Long endTime;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }
}
