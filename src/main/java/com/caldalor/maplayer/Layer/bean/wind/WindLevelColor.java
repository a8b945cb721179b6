/*
 * Pairs a wind level value with a colour string. Both are plain text, so neither the value nor the
 * colour format is checked here.
 */
package com.caldalor.maplayer.Layer.bean.wind;

/**
 * Fill colour ("#aarrggbb") of one wind level value.
 */
public class WindLevelColor {
    private String value;
    private String color;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
