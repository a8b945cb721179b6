/*
 * Holds one port record: names, code, country, position and two further text fields, with plain
 * accessors and no logic.
 */
package com.zallavia.seaonlie.data.bean;

/**
 * Port details; geom is WKT "POINT(lon lat)".
 */
public class PortDetailBean {
    private String name;
    /**
     * Longitude comes first in this text, the reverse of the lat-then-lon order that
     * NavigationPoint uses.
     */
    private String geom;
    private String extension;
    /**
     * Kept as a string, so it must be parsed before it can be used as a number.
     */
    private String radius;
    private String code;
    private String enName;
    private String country;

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

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
