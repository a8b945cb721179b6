/*
 * Mutable holder for one navigational warning in either circle or shape form; the fields of both
 * forms exist together, and radius decides which one applies.
 */
package com.caldalor.maplayer.Layer.bean;

/**
 * A navigational warning. It is drawn as a circle of radius km around centerPoint (WKT point)
 * when radius is set, otherwise by its WKT geom.
 */
public class WarnNavigationInfo {
    private String id;
    private String title;
    private String geom;
    /**
     * Kilometres as text; the MapUtil distance methods work in metres, so "2.5" becomes 2500
     * there.
     */
    private String radius;
    /**
     * Used only in the circle form, where it gives the centre as WKT point text.
     */
    private String centerPoint;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGeom() {
        return geom;
    }

    public void setGeom(String geom) {
        this.geom = geom;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public String getCenterPoint() {
        return centerPoint;
    }

    public void setCenterPoint(String centerPoint) {
        this.centerPoint = centerPoint;
    }
}
