/*
 * Mutable holder for one warning line; the geometry and colour stay as text.
 */
package com.caldalor.maplayer.Layer.bean;

/**
 * A warning line: name, WKT "LINESTRING(...)" geometry and line colour ("#rrggbb").
 */
public class WarnLineEntry {
    private String id;
    private String name;
    private String geom;
    /**
     * A "#rrggbb" value can be turned into an int with android.graphics.Color.parseColor, which
     * throws IllegalArgumentException on other forms.
     */
    private String color;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGeom() {
        return geom;
    }

    public void setGeom(String geom) {
        this.geom = geom;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
