/*
 * Plain holder of one fleet's fields with a getter and setter each.
 */
package com.zallavia.seaonlie.data.bean;

/**
 * A fleet (ship group) of the user; color is a colour string such as "#F48815".
 */
public class GroupByPageBean {
    private String id;
    private String name;
    /**
     * Kept as the string received; nothing here parses it.
     */
    private String color;
    private String remark;
    /**
     * An int that reads 0 when never set.
     */
    private int shipNum;
    /**
     * A boxed Long that may be null; unboxing without a check throws.
     */
    private Long createDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getShipNum() {
        return shipNum;
    }

    public void setShipNum(int shipNum) {
        this.shipNum = shipNum;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }
}
