/*
 * Describes one chart area by its number, Chinese and English names and outline, all as strings
 * with plain accessors.
 */
package com.zallavia.seaonlie.data.bean;

/**
 * A chart area that may be requested; geom is its WKT outline.
 */
public class OptionalMapListBean {
    private String areaNo;
    private String areaName;
    private String areaEnname;
    /**
     * Polygon text kept unparsed; any code drawing the area must parse it itself and handle null.
     */
    private String geom;

    public String getAreaNo() {
        return areaNo;
    }

    public void setAreaNo(String areaNo) {
        this.areaNo = areaNo;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaEnname() {
        return areaEnname;
    }

    public void setAreaEnname(String areaEnname) {
        this.areaEnname = areaEnname;
    }

    public String getGeom() {
        return geom;
    }

    public void setGeom(String geom) {
        this.geom = geom;
    }
}
