/*
 * Mutable record of a map position (lat, lon) with zoom, bearing, a pixel value and a north flag.
 * isNorth starts as true, while every numeric field starts at zero until it is set.
 */
package com.caldalor.maplayer.Layer.bean.scan;

public class ScanInfo {
    private double lat;
    private double lon;
    private double pixel;
    private float bearing;
    private double zoom;
    /**
     * Defaults to true, so a new instance reports isNorth() as true until setNorth(false) is
     * called.
     */
    private boolean isNorth = true;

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

    public double getPixel() {
        return pixel;
    }

    public void setPixel(double pixel) {
        this.pixel = pixel;
    }

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public double getZoom() {
        return zoom;
    }

    public void setZoom(double zoom) {
        this.zoom = zoom;
    }

    public boolean isNorth() {
        return isNorth;
    }

    public void setNorth(boolean north) {
        isNorth = north;
    }
}
