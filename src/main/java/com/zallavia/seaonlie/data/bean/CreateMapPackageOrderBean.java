/*
 * Plain holder of two strings, both null until set; payInfo is kept unparsed here.
 */
package com.zallavia.seaonlie.data.bean;

/**
 * Order created for a map package; payInfo is a JSON string read as CreateMapPackageOrderDto.
 */
public class CreateMapPackageOrderBean {
    private String orderNo;
    private String payInfo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }
}
