/*
 * Holds one tide entry with a forecast time, a peak string and a height. The height is a Double,
 * so it is null when missing, unlike the float in TidesDto.
 */
package com.zallavia.seaonlie.data.bean;

public class TidesBean {
    private String forecastTime;
    private String peak;
    private Double height;

    public String getForecastTime() {
        return forecastTime;
    }

    public void setForecastTime(String forecastTime) {
        this.forecastTime = forecastTime;
    }

    public String getPeak() {
        return peak;
    }

    public void setPeak(String peak) {
        this.peak = peak;
    }

    public Double getHeight() {
        return height;
    }

    public void setHeight(Double height) {
        this.height = height;
    }
}
