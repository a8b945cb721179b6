/*
 * Pairs an area code with a wind level string; both stay plain text, and no conversion or range
 * check is done on the level.
 */
package com.caldalor.maplayer.Layer.bean.weather;

public class FisheryArea {
    private String areaCode;
    private String windZLevel;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getWindZLevel() {
        return windZLevel;
    }

    public void setWindZLevel(String windZLevel) {
        this.windZLevel = windZLevel;
    }
}
