/*
 * Mutable x/y pair with a no-argument constructor and setters, so it can be filled one field at a
 * time; toString prints both values.
 */
package com.caldalor.basemap.bean;

/**
 * 平面坐标点，x 为经度，y 为纬度
 */
public class Point {

    private double x;
    private double y;

    public Point() {
    }

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    @Override
    public String toString() {
        return "Point{x=" + x + ", y=" + y + "}";
    }
}
