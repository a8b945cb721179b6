/*
 * Plain holder for one distress request, with getters and setters for the phone text and the WKT
 * position; it does no parsing or validation.
 */
package com.caldalor.maplayer.Layer.base;

/**
 * A user's distress request: the caller's phone, used as the map label, and the position as WKT
 * "POINT(lon lat)".
 */
public class SoSRequestBean {
    private String phone;
    private String geom;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGeom() {
        return geom;
    }

    public void setGeom(String geom) {
        this.geom = geom;
    }
}
