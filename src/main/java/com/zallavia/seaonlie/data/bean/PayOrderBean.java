/*
 * Holds three string values for a payment order (code, hexOrderNo and channelOrderSn) with plain
 * accessors; any value never set stays null.
 */
package com.zallavia.seaonlie.data.bean;

public class PayOrderBean {

    private String code;
    private String hexOrderNo;
    private String channelOrderSn;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getHexOrderNo() {
        return hexOrderNo;
    }

    public void setHexOrderNo(String hexOrderNo) {
        this.hexOrderNo = hexOrderNo;
    }

    public String getChannelOrderSn() {
        return channelOrderSn;
    }

    public void setChannelOrderSn(String channelOrderSn) {
        this.channelOrderSn = channelOrderSn;
    }
}
