/*
 * Holds one coordinate pair. The public constructor leaves wkid at 0, while WKT uses the
 * package-private constructor to record the reference id it was given.
 */
package com.caldalor.architecture.utils.wkt;

/**
 * A point in JSON geometry form: x is the longitude, y the latitude.
 */
public class PointObject {

    private double x;
    private double y;
    /** Spatial reference id the coordinates are given in. */
    private int wkid;

    public PointObject(double x, double y) {
        this.x = x;
        this.y = y;
    }

    PointObject(double x, double y, int wkid) {
        this(x, y);
        this.wkid = wkid;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
