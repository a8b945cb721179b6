/*
 * Holds a label and an int drawable resource id for one legend row; the constructor sets both, and
 * the setters allow either to be replaced after the row is built.
 */
package com.zallavia.seaonlie.data.bean;

/**
 * A legend row: label and drawable resource.
 */
public class MainAdapterBean {
    private String name;
    private int picture;

    public MainAdapterBean(String name, int picture) {
        this.name = name;
        this.picture = picture;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPicture() {
        return picture;
    }

    public void setPicture(int picture) {
        this.picture = picture;
    }
}
