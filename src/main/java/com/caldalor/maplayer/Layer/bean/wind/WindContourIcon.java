/*
 * Holds a gale forecast as two independent lists: symbols at single positions and areas given as
 * WKT text with a level. The lists share no keys. Every field is a plain value with no checks, so
 * out-of-range coordinates and unparsable area text pass through unchanged.
 */
package com.caldalor.maplayer.Layer.bean.wind;

import java.util.List;

/**
 * Gale forecast: wind symbols and gale areas.
 */
public class WindContourIcon {
    private List<WindiconBean> windicon;
    private List<WindareaBean> windarea;

    public List<WindiconBean> getWindicon() {
        return windicon;
    }

    public void setWindicon(List<WindiconBean> windicon) {
        this.windicon = windicon;
    }

    public List<WindareaBean> getWindarea() {
        return windarea;
    }

    public void setWindarea(List<WindareaBean> windarea) {
        this.windarea = windarea;
    }

    /**
     * A wind symbol: icon number (file "<icon>.png" under wind_direction) at lon, lat.
     */
    public static class WindiconBean {
        private String icon;
        /**
         * A primitive double, so an unset longitude reads as 0 rather than null.
         */
        private double lon;
        /**
         * Like lon, 0 when unset; nothing checks the ±90 range.
         */
        private double lat;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }
    }

    /**
     * A gale area: WKT MULTIPOLYGON and its wind level.
     */
    public static class WindareaBean {
        /**
         * Stored unparsed; nothing here checks that the text is well-formed WKT.
         */
        private String area;
        /**
         * Kept as text, so a lookup against a colour table must compare strings exactly.
         */
        private String level;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }
    }

}
