/*
 * Carries one area's code and its list of forecast series. Both fields stay null until set and the
 * list is handed out as stored, so a caller reading its first item must check for null or empty
 * first.
 */
package com.caldalor.maplayer.Layer.bean.weatherRouter;

import java.util.List;

/**
 * Weather of one sea area; the first item of other holds the forecast series.
 */
public class SeaWeatherData {
    private String code;
    private List<WeatherDataItem> other;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<WeatherDataItem> getOther() {
        return other;
    }

    public void setOther(List<WeatherDataItem> other) {
        this.other = other;
    }
}
