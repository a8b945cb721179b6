/*
 * Plain holder of four doubles with a getter and setter each; every value is 0.0 until set.
 */
package com.zallavia.seaonlie.data.bean;

/**
 * Bounding box of the visible map, sent as URL parameters for range queries.
 */
public class GreenPiontReq {
    /**
     * Nothing here checks that each min value is below its max, or that values lie in any range.
     */
    private double minLon;
    private double minLat;
    private double maxLon;
    private double maxLat;

    public double getMinLon() {
        return minLon;
    }

    public void setMinLon(double minLon) {
        this.minLon = minLon;
    }

    public double getMinLat() {
        return minLat;
    }

    public void setMinLat(double minLat) {
        this.minLat = minLat;
    }

    public double getMaxLon() {
        return maxLon;
    }

    public void setMaxLon(double maxLon) {
        this.maxLon = maxLon;
    }

    public double getMaxLat() {
        return maxLat;
    }

    public void setMaxLat(double maxLat) {
        this.maxLat = maxLat;
    }
}
