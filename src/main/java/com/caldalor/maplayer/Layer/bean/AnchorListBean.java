/*
 * Holds one sea POI row with every field kept as text, geometry included as WKT. Nothing here
 * parses or checks the values, so users convert geom and centerPoint themselves. The eight fields
 * follow the row order given above.
 */
package com.caldalor.maplayer.Layer.bean;

/**
 * A sea POI (gauging station, buoy). Server rows are positional: id, typeCode, name, geom (WKT),
 * geomType, extension, centerPoint (WKT point), extension2.
 */
public class AnchorListBean {
    private String id;
    private String typeCode;
    private String name;
    private String geom;
    private String geomType;
    /**
     * extension and extension2 are opaque text; this class gives them no meaning.
     */
    private String extension;
    private String centerPoint;
    private String extension2;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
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

    public String getGeomType() {
        return geomType;
    }

    public void setGeomType(String geomType) {
        this.geomType = geomType;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getCenterPoint() {
        return centerPoint;
    }

    public void setCenterPoint(String centerPoint) {
        this.centerPoint = centerPoint;
    }

    public String getExtension2() {
        return extension2;
    }

    public void setExtension2(String extension2) {
        this.extension2 = extension2;
    }
}
