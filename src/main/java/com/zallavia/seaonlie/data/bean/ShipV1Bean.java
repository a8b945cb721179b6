/*
 * Holds one ship's AIS record from the server and derives latitude and longitude from its location
 * text. Both coordinate getters call the private parser, which yields a {lat, lon} pair or null,
 * and they turn null into 0. Nothing parsed is cached: each getter call parses again, so a later
 * setLocation takes effect at once.
 */
package com.zallavia.seaonlie.data.bean;

/**
 * AIS details of one ship. location is WKT "POINT(lon lat)"; updateTime is an epoch-millisecond
 * string and eta is "MMddHHmm". A sog of 102.3 or more means not available.
 */
public class ShipV1Bean {
    private String mmsi;
    private String cnname;
    private String enname;
    private String callsign;
    // ship type text
    private String type;
    // navigation status text
    private String status;
    private double sog;
    private double cog;
    private double hdg;
    private double draft;
    /**
     * Primitive ints, so a missing length or width reads as 0.
     */
    private int length;
    private int width;
    /**
     * No year is carried, so any comparison with the current time must supply one.
     */
    private String eta;
    private String dest;
    private String updateTime;
    private String location;

    public String getMmsi() {
        return mmsi;
    }

    public void setMmsi(String mmsi) {
        this.mmsi = mmsi;
    }

    public String getCnname() {
        return cnname;
    }

    public void setCnname(String cnname) {
        this.cnname = cnname;
    }

    public String getEnname() {
        return enname;
    }

    public void setEnname(String enname) {
        this.enname = enname;
    }

    public String getCallsign() {
        return callsign;
    }

    public void setCallsign(String callsign) {
        this.callsign = callsign;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getSog() {
        return sog;
    }

    public void setSog(double sog) {
        this.sog = sog;
    }

    public double getCog() {
        return cog;
    }

    public void setCog(double cog) {
        this.cog = cog;
    }

    public double getHdg() {
        return hdg;
    }

    public void setHdg(double hdg) {
        this.hdg = hdg;
    }

    public double getDraft() {
        return draft;
    }

    public void setDraft(double draft) {
        this.draft = draft;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getEta() {
        return eta;
    }

    public void setEta(String eta) {
        this.eta = eta;
    }

    public String getDest() {
        return dest;
    }

    public void setDest(String dest) {
        this.dest = dest;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Latitude taken from location ("POINT(lon lat)" or "lat,lon"); 0 when it cannot be read.
     */
    public double getLatByLocation() {
        double[] latLon = parseLocation(location);
        // Index 0 is latitude. A failed parse also yields 0, which is a real coordinate, so 0
        // cannot tell a missing position from the equator.
        return latLon == null ? 0 : latLon[0];
    }

    /**
     * Longitude taken from location; 0 when it cannot be read.
     */
    public double getLonByLocation() {
        double[] latLon = parseLocation(location);
        return latLon == null ? 0 : latLon[1];
    }

    /**
     * Returns {lat, lon} from either accepted form, or null when location is null, blank or
     * malformed.
     */
    private static double[] parseLocation(String location) {
        if (location == null || location.trim().isEmpty()) {
            return null;
        }
        try {
            String text = location.trim();
            // The prefix test is case-insensitive, so "point(...)" is accepted too.
            if (text.toUpperCase().startsWith("POINT")) {
                // Takes the text between the first '(' and the last ')'. Without a ')',
                // lastIndexOf gives -1 and substring throws, which the catch turns into null.
                String inner = text.substring(text.indexOf('(') + 1, text.lastIndexOf(')')).trim();
                // Splits on runs of whitespace, so "POINT(120.5   30.25)" gives ["120.5",
                // "30.25"]; any tokens after the second are ignored.
                String[] xy = inner.split("\\s+");
                // WKT puts longitude first, so the pair is swapped and that example returns
                // {30.25, 120.5}. A single number throws ArrayIndexOutOfBoundsException, which is
                // caught below.
                return new double[]{Double.parseDouble(xy[1]), Double.parseDouble(xy[0])};
            }
            // Any other text is read as "lat,lon" with no swap: "30.25, 120.5" gives {30.25,
            // 120.5} after trimming, and parts past the second are ignored.
            String[] latLon = text.split(",");
            if (latLon.length < 2) {
                return null;
            }
            return new double[]{Double.parseDouble(latLon[0].trim()), Double.parseDouble(latLon[1].trim())};
        } catch (RuntimeException e) {
            // NumberFormatException and index exceptions all end here, so malformed text never
            // reaches the getters as an exception.
            return null;
        }
    }
}
