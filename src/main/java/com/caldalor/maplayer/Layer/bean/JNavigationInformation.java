/*
 * Mutable holder for a navigation notice; the geometry stays WKT text, and its type shows only in
 * the string's leading keyword.
 */
package com.caldalor.maplayer.Layer.bean;

/**
 * A navigation notice drawn on the map: title and WKT geometry (POINT, LINESTRING or POLYGON).
 */
public class JNavigationInformation {
    private String id;
    private String title;
    /**
     * Nothing here checks that geom is valid WKT.
     */
    private String geom;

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
}
