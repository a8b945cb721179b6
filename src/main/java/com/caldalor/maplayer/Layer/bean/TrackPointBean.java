/*
 * Mutable holder for one track point, with course, speed and position as doubles and the index and
 * time as text.
 */
package com.caldalor.maplayer.Layer.bean;

/**
 * One point of a ship track. Server rows are positional: traceIndex, course over ground, speed
 * over ground, lon, lat, time (epoch ms as text).
 */
public class TrackPointBean {
    /**
     * The index is text, so comparing two indexes as strings does not give numeric order.
     */
    private String traceIndex;
    private double courseOverGround;
    private double speedOverGround;
    private double lon;
    private double lat;
    /**
     * Ordering by time needs Long.parseLong, because string comparison puts "999" after "1000".
     */
    private String time;

    public String getTraceIndex() {
        return traceIndex;
    }

    public void setTraceIndex(String traceIndex) {
        this.traceIndex = traceIndex;
    }

    public double getCourseOverGround() {
        return courseOverGround;
    }

    public void setCourseOverGround(double courseOverGround) {
        this.courseOverGround = courseOverGround;
    }

    public double getSpeedOverGround() {
        return speedOverGround;
    }

    public void setSpeedOverGround(double speedOverGround) {
        this.speedOverGround = speedOverGround;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
