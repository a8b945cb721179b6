/*
 * Holds one latitude and longitude pair of a route as doubles.
 */
package com.zallavia.seaonlie.data.bean;

/**
 * A route point; routes are stored as JSON lists of these.
 */
public class NavigationPoint {
    private double lat;
    private double lon;

    /**
     * Leaves both coordinates at 0.0 until the setters fill them.
     */
    public NavigationPoint() {
    }

    /**
     * Argument order is latitude first, then longitude.
     */
    public NavigationPoint(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
