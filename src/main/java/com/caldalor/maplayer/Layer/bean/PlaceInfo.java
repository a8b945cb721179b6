/*
 * Mutable record of a place whose fields are all strings except encMix, with getLat and getLon
 * deriving a coordinate from path. A path with a comma and no '|' is read as one 'lon,lat' pair,
 * while any path containing '|' is converted by PointUtils.pathToLatLngList and reduced to a
 * single point by MapUtil.getCenter. getTypeAttr, getEncName, getRcid and getRadius hand back
 * their String fields typed as Object, so callers must cast them. OthersBean is a separate nested
 * holder of string attributes.
 */
package com.caldalor.maplayer.Layer.bean;

import com.caldalor.basemap.PointUtils;
import com.caldalor.basemap.utils.MapUtil;

public class PlaceInfo {

    private String geom;
    private String wyid;
    private String rcid;
    private int encMix;
    private String encName;
    private String typeId;
    private String typeAttr;
    private String others;
    private String name;
    private String remark;
    private String radius;
    /**
     * Coordinate text read by getLat and getLon: either one 'lon,lat' pair or text containing '|'
     * that PointUtils.pathToLatLngList turns into a point list.
     */
    private String path;
    private String point;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public Object getTypeAttr() {
        return typeAttr;
    }

    public void setTypeAttr(String typeAttr) {
        this.typeAttr = typeAttr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Object getEncName() {
        return encName;
    }

    public void setEncName(String encName) {
        this.encName = encName;
    }

    public Object getRcid() {
        return rcid;
    }

    public void setRcid(String rcid) {
        this.rcid = rcid;
    }

    public int getEncMix() {
        return encMix;
    }

    public void setEncMix(int encMix) {
        this.encMix = encMix;
    }

    public Object getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getGeom() {
        return geom;
    }

    public void setGeom(String geom) {
        this.geom = geom;
    }

    public String getWyid() {
        return wyid;
    }

    public void setWyid(String wyid) {
        this.wyid = wyid;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    /**
     * Example: path "120.5,30.2" has a comma and no '|', splits into ["120.5","30.2"] and returns
     * 30.2. A path with neither ',' nor '|' falls through and returns 0. A null path throws
     * NullPointerException, because contains is called on it without a check.
     */
    public double getLat(){
        if (path.contains(",") && !path.contains("|")) {
            // Index 1 is the second comma-separated number, taken as latitude; any fields after it
            // are ignored.
            return Double.parseDouble(path.split(",")[1]);
        } else if (path.contains("|")) {
            // Any '|' routes here even when commas are also present, so multi-point paths yield
            // the center latitude rather than one of their points.
            return MapUtil.getCenter(PointUtils.pathToLatLngList(path)).getLatitude();
        }
        return 0;
    }

    /**
     * Mirrors getLat but reads index 0, so "120.5,30.2" gives 120.5; the same null behaviour and
     * fallback to 0 apply.
     */
    public double getLon(){
        if (path.contains(",") && !path.contains("|")) {
            return Double.parseDouble(path.split(",")[0]);
        } else if (path.contains("|")) {
            return MapUtil.getCenter(PointUtils.pathToLatLngList(path)).getLongitude();
        }
        return 0;
    }

    /**
     * Nested holder of string attributes; its accessor names keep the underscores of the fields
     * they wrap.
     */
    public static class OthersBean {

        private String name;
        private String length;
        private String docking_type;
        private String berthing_capacity;
        private String depth;
        private String bedload;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLength() {
            return length;
        }

        public void setLength(String length) {
            this.length = length;
        }

        public String getDocking_type() {
            return docking_type;
        }

        public void setDocking_type(String docking_type) {
            this.docking_type = docking_type;
        }

        public String getBerthing_capacity() {
            return berthing_capacity;
        }

        public void setBerthing_capacity(String berthing_capacity) {
            this.berthing_capacity = berthing_capacity;
        }

        public String getDepth() {
            return depth;
        }

        public void setDepth(String depth) {
            this.depth = depth;
        }

        public String getBedload() {
            return bedload;
        }

        public void setBedload(String bedload) {
            this.bedload = bedload;
        }
    }
}
