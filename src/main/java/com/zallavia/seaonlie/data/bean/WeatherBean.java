/*
 * Holds one hour of forecast values as received. Wind, wave and sky condition are text, the
 * measured quantities are doubles, and nothing is converted or checked.
 */
package com.zallavia.seaonlie.data.bean;

/**
 * Forecast of one hour; forecastTime is an epoch-millisecond string.
 */
public class WeatherBean {
    /**
     * Must go through Long.parseLong before use; null or non-numeric text throws.
     */
    private String forecastTime;
    /**
     * The wind fields are text, so levels cannot be compared numerically without parsing first.
     */
    private String windLevel;
    private String windZLevel;
    private String windDirection;
    private String wave;
    /**
     * Primitive doubles, so a missing value reads as 0.0 and cannot be told apart from a real zero
     * reading.
     */
    private double temperature;
    private double visibility;
    private double precipitation;
    /**
     * Sky condition code kept as received; nothing here maps it to a label or icon.
     */
    private String skycon;
    private double humidity;
    private double pressure;
    /**
     * Also a primitive double, so a missing index likewise reads as 0.0.
     */
    private double aqi;

    public String getForecastTime() {
        return forecastTime;
    }

    public void setForecastTime(String forecastTime) {
        this.forecastTime = forecastTime;
    }

    public String getWindLevel() {
        return windLevel;
    }

    public void setWindLevel(String windLevel) {
        this.windLevel = windLevel;
    }

    public String getWindZLevel() {
        return windZLevel;
    }

    public void setWindZLevel(String windZLevel) {
        this.windZLevel = windZLevel;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    public String getWave() {
        return wave;
    }

    public void setWave(String wave) {
        this.wave = wave;
    }

    public double getTemperature() {
        return temperature;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public double getVisibility() {
        return visibility;
    }

    public void setVisibility(double visibility) {
        this.visibility = visibility;
    }

    public double getPrecipitation() {
        return precipitation;
    }

    public void setPrecipitation(double precipitation) {
        this.precipitation = precipitation;
    }

    public String getSkycon() {
        return skycon;
    }

    public void setSkycon(String skycon) {
        this.skycon = skycon;
    }

    public double getHumidity() {
        return humidity;
    }

    public void setHumidity(double humidity) {
        this.humidity = humidity;
    }

    public double getPressure() {
        return pressure;
    }

    public void setPressure(double pressure) {
        this.pressure = pressure;
    }

    public double getAqi() {
        return aqi;
    }

    public void setAqi(double aqi) {
        this.aqi = aqi;
    }
}
