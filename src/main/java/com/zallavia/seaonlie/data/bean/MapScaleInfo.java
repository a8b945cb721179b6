/*
 * Pairs a map zoom level with the ground distance in meters covered by one pixel at that level;
 * both values are set by the constructor and can be changed later.
 */
package com.zallavia.seaonlie.data.bean;

/**
 * 比例尺信息类
 */
public class MapScaleInfo {
    private int zoom;
    private double metersPerPixel;

    public MapScaleInfo(int zoom, double metersPerPixel) {
        this.zoom = zoom;
        this.metersPerPixel = metersPerPixel;
    }

    public int getZoom() {
        return zoom;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public double getMetersPerPixel() {
        return metersPerPixel;
    }

    public void setMetersPerPixel(double metersPerPixel) {
        this.metersPerPixel = metersPerPixel;
    }
}
