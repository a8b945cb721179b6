/*
 * Holds one day's sun and moon times for a position. All values are kept as strings exactly as
 * received, with plain getters and setters and no parsing or checks.
 */
package com.zallavia.seaonlie.data.bean;

/**
 * Sun and moon times of one day; day is "yyyyMMdd".
 */
public class TideDto {
    /**
     * Eight digits with the year first, so plain string comparison orders days correctly.
     */
    private String day;
    /**
     * Position is text too, so parse it before any arithmetic; here lon precedes lat, the reverse
     * of NavigationPoint's constructor order.
     */
    private String lon;
    private String lat;
    /**
     * Time fields are stored unparsed, and this class fixes no format for them; null marks a value
     * that was not sent.
     */
    private String sunRise;
    private String sunSet;
    private String moonRise;
    private String moonSet;
    /**
     * The period fields are independent strings, and nothing here checks that they are in order.
     */
    private String dawnTime;
    private String nightTime;
    private String midTime;
    private String eveningTime;
    private String moonMiddleTime;
    private String dayTime;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getSunRise() {
        return sunRise;
    }

    public void setSunRise(String sunRise) {
        this.sunRise = sunRise;
    }

    public String getSunSet() {
        return sunSet;
    }

    public void setSunSet(String sunSet) {
        this.sunSet = sunSet;
    }

    public String getMoonRise() {
        return moonRise;
    }

    public void setMoonRise(String moonRise) {
        this.moonRise = moonRise;
    }

    public String getMoonSet() {
        return moonSet;
    }

    public void setMoonSet(String moonSet) {
        this.moonSet = moonSet;
    }

    public String getDawnTime() {
        return dawnTime;
    }

    public void setDawnTime(String dawnTime) {
        this.dawnTime = dawnTime;
    }

    public String getNightTime() {
        return nightTime;
    }

    public void setNightTime(String nightTime) {
        this.nightTime = nightTime;
    }

    public String getMidTime() {
        return midTime;
    }

    public void setMidTime(String midTime) {
        this.midTime = midTime;
    }

    public String getEveningTime() {
        return eveningTime;
    }

    public void setEveningTime(String eveningTime) {
        this.eveningTime = eveningTime;
    }

    public String getMoonMiddleTime() {
        return moonMiddleTime;
    }

    public void setMoonMiddleTime(String moonMiddleTime) {
        this.moonMiddleTime = moonMiddleTime;
    }

    public String getDayTime() {
        return dayTime;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }
}
