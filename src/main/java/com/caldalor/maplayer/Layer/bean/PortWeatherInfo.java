/*
 * Mutable holder for one port forecast, with every value, coordinates and temperature included,
 * stored as text as received; turning values into numbers is left to users.
 */
package com.caldalor.maplayer.Layer.bean;

/**
 * Weather forecast of one port. cxCode identifies the port; lat and lon are decimal text;
 * warning holds the port's weather warning, empty when there is none.
 */
public class PortWeatherInfo {
    private String cxCode;
    private String name;
    /**
     * Coordinates must be parsed, for example with Double.parseDouble, which throws
     * NumberFormatException on empty or non-numeric text.
     */
    private String lat;
    private String lon;
    private String temperature;
    private String windLevel;
    private String forecastTime;
    /**
     * A field missing from the data leaves warning null, which differs from the empty text that
     * means no warning.
     */
    private String warning;

    public String getCxCode() {
        return cxCode;
    }

    public void setCxCode(String cxCode) {
        this.cxCode = cxCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getWindLevel() {
        return windLevel;
    }

    public void setWindLevel(String windLevel) {
        this.windLevel = windLevel;
    }

    public String getForecastTime() {
        return forecastTime;
    }

    public void setForecastTime(String forecastTime) {
        this.forecastTime = forecastTime;
    }

    public String getWarning() {
        return warning;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }
}
