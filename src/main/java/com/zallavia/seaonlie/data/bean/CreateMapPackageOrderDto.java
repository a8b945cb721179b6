/*
 * Holds the pay method code and the amount, each with a getter and setter.
 */
package com.zallavia.seaonlie.data.bean;

import java.math.BigDecimal;

/**
 * Payment details carried as JSON in CreateMapPackageOrderBean.payInfo.
 */
public class CreateMapPackageOrderDto {
    private int payMethod;
    /**
     * BigDecimal keeps the amount exact with no binary rounding, while payMethod is an int and
     * reads 0 when never set.
     */
    private BigDecimal totalPayMoney;

    public int getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public BigDecimal getTotalPayMoney() {
        return totalPayMoney;
    }

    public void setTotalPayMoney(BigDecimal totalPayMoney) {
        this.totalPayMoney = totalPayMoney;
    }
}
