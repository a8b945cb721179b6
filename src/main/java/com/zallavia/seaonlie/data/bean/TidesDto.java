/*
 * Holds one tide entry with a forecast time, a height and a peak string. The height is a primitive
 * float, so a missing value reads as 0 rather than null as in TidesBean.
 */
package com.zallavia.seaonlie.data.bean;

public class TidesDto {
    private String forecastTime;
    private float height;

    private String peak;


    public String getForecastTime() {
        return forecastTime;
    }

    public void setForecastTime(String forecastTime) {
        this.forecastTime = forecastTime;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public String getPeak() {
        return peak;
    }

    public void setPeak(String peak) {
        this.peak = peak;
    }
}
