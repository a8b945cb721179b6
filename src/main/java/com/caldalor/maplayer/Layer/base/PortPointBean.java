/*
 * Bean for a port point record stored as strings. It adds one helper that turns the geom text,
 * when it is a WKT point, into an Android Location.
 */
package com.caldalor.maplayer.Layer.base;

import android.location.Location;

public class PortPointBean {
    private String id;
    private String typeCode;
    private String name;
    private String geom;
    private String geomType;
    private String extension;
    private String centerPoint;
    private String extension2;
    private String enName;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeCode() {
        return this.typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGeom() {
        return this.geom;
    }

    public void setGeom(String geom) {
        this.geom = geom;
    }

    public String getGeomType() {
        return this.geomType;
    }

    public void setGeomType(String geomType) {
        this.geomType = geomType;
    }

    public String getExtension() {
        return this.extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getCenterPoint() {
        return this.centerPoint;
    }

    public void setCenterPoint(String centerPoint) {
        this.centerPoint = centerPoint;
    }

    public String getExtension2() {
        return this.extension2;
    }

    public void setExtension2(String extension2) {
        this.extension2 = extension2;
    }

    public String getEnName() {
        return this.enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    /**
     * Only a geom that starts exactly with "POINT(" is parsed. The parentheses are stripped and
     * the rest is split on single spaces: the first part is longitude and the second is latitude.
     * For example, "POINT(121.5 31.2)" gives longitude 121.5 and latitude 31.2. A doubled space, a
     * missing coordinate or a non-numeric part throws inside the try block; the stack trace is
     * printed and null is returned. Null is also returned for any other geom, including null.
     */
    public Location parseWktPointToLocation() {
        if(this.geom != null && this.geom.startsWith("POINT(")) {
            try {
                String eString = this.geom;
                eString = eString.replace("POINT(", "").replace(")", "").trim();
                String[] coordinates = eString.split(" ");
                double longitude = Double.parseDouble(coordinates[0]);
                double latitude = Double.parseDouble(coordinates[1]);
                Location location = new Location("WKT");
                location.setLatitude(latitude);
                location.setLongitude(longitude);
                return location;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}
