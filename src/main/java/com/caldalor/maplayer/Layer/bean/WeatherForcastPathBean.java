/*
 * Holds a forecast time string paired with a path string; neither value is parsed or validated
 * here, so both may be null.
 */
package com.caldalor.maplayer.Layer.bean;

public class WeatherForcastPathBean {
    private String forecastTime;
    private String path;

    public String getForecastTime() {
        return forecastTime;
    }

    public void setForecastTime(String forecastTime) {
        this.forecastTime = forecastTime;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
