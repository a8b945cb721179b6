/*
 * Holds one forecast sea area with every coordinate as decimal text: a label position and two
 * AreaPoint vertex lists, one for the outline and one for the clickable fill ring. Nothing here
 * closes rings or parses numbers.
 */
package com.caldalor.maplayer.Layer.bean.weatherRouter;

import java.util.List;

/**
 * A forecast sea area: code, name, label position (decimal text), outline (areas) and clickable
 * fill ring (layers).
 */
public class SeaAreaDataItem {
    private String code;
    private String name;
    private String nameLat;
    private String nameLon;
    /**
     * areas and layers are separate lists, and either stays null when it is absent from the data.
     */
    private List<AreaPoint> areas;
    /**
     * LatLonUtil.polygonToGem reads numeric "latitude"/"longitude" keys, so these "lat"/"lon" text
     * points must be converted before being passed to it.
     */
    private List<AreaPoint> layers;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameLat() {
        return nameLat;
    }

    public void setNameLat(String nameLat) {
        this.nameLat = nameLat;
    }

    public String getNameLon() {
        return nameLon;
    }

    public void setNameLon(String nameLon) {
        this.nameLon = nameLon;
    }

    public List<AreaPoint> getAreas() {
        return areas;
    }

    public void setAreas(List<AreaPoint> areas) {
        this.areas = areas;
    }

    public List<AreaPoint> getLayers() {
        return layers;
    }

    public void setLayers(List<AreaPoint> layers) {
        this.layers = layers;
    }

    /**
     * One vertex, decimal text.
     */
    public static class AreaPoint {
        /**
         * Both values are text and must be parsed before use, for example "30.5" to 30.5.
         */
        private String lat;
        private String lon;

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }
    }

}
