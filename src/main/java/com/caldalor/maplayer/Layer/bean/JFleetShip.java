/*
 * Mutable holder for one fleet ship. Positions 3 and 4 of the server row have no field here, so
 * their data is not kept; the fleet colour stays as text.
 */
package com.caldalor.maplayer.Layer.bean;

/**
 * A ship collected into one of the user's fleets. Server rows are positional: id, mmsi, name,
 * (3, 4 unused), lon, lat, course over ground, fleet colour.
 */
public class JFleetShip {
    /**
     * A primitive long, so a missing id reads as 0.
     */
    private long id;
    /**
     * Kept as text, which keeps the leading zeros a numeric type would drop.
     */
    private String mmsi;
    private String name;
    private double lon;
    private double lat;
    private double cog;
    private String color;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMmsi() {
        return mmsi;
    }

    public void setMmsi(String mmsi) {
        this.mmsi = mmsi;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public double getCog() {
        return cog;
    }

    public void setCog(double cog) {
        this.cog = cog;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
