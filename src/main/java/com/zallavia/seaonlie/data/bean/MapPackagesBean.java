/*
 * Carries one purchasable map package: its name, description, list and discount prices and a
 * first-purchase flag. It only stores values and computes nothing.
 */
package com.zallavia.seaonlie.data.bean;

import java.math.BigDecimal;

/**
 * A purchasable map package; prices keep the server's decimal form.
 */
public class MapPackagesBean {
    private String id;
    private String packageName;
    private String description;
    /**
     * BigDecimal keeps amounts exact, so compare prices with compareTo: equals also compares
     * scale, and 9.90 would not equal 9.9.
     */
    private BigDecimal packagePrice;
    private BigDecimal discountPrice;
    /**
     * Primitive boolean, so a missing value reads as false.
     */
    private boolean firstBuy;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public BigDecimal getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(BigDecimal packagePrice) {
        this.packagePrice = packagePrice;
    }

    public BigDecimal getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(BigDecimal discountPrice) {
        this.discountPrice = discountPrice;
    }

    public boolean isFirstBuy() {
        return firstBuy;
    }

    public void setFirstBuy(boolean firstBuy) {
        this.firstBuy = firstBuy;
    }
}
