/*
 * Wraps a NewMapInfo with a title and an item type, so one list can mix kinds of rows.
 */
package com.zallavia.seaonlie.data.bean;

/**
 * A row of the chart download list wrapping one NewMapInfo; itemType 2 marks a map row.
 */
public class MultipleMapsInfo {
    private String title;
    private NewMapInfo data;
    /**
     * Row kind set by the caller; 2 marks a map row, and no other kind is defined here.
     */
    private int itemType;

    public MultipleMapsInfo(String title, NewMapInfo data, int itemType) {
        this.title = title;
        this.data = data;
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public NewMapInfo getData() {
        return data;
    }

    public void setData(NewMapInfo data) {
        this.data = data;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
