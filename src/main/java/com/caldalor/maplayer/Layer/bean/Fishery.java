/*
 * Describes a fishery area by its centre and id, with a nested type for the weather of its small
 * cells; a SmallFishery id ties a weather row to its area through the "<area id>-<cell>" form.
 */
package com.caldalor.maplayer.Layer.bean;

/**
 * One 0.5° fishery area, given by its centre (lat, lon) and its area number id. The area is split
 * into nine small areas numbered 1-9 row by row from the top-left.
 */
public class Fishery {
    private String id;
    /**
     * Each cell spans 0.5/3 ≈ 0.1667°. For centre (30.25, 122.25), the area covers latitudes
     * 30.0–30.5 and longitudes 122.0–122.5, and cell 1 covers latitudes 30.333–30.5 and longitudes
     * 122.0–122.167.
     */
    private double lat;
    private double lon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    /**
     * Weather of one small area cell; id is "<area id>-<cell 1..9>", windZLevel the wind level.
     */
    public static class SmallFishery {
        private String id;
        /**
         * The wind level is held as text, not as a number.
         */
        private String windZLevel;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWindZLevel() {
            return windZLevel;
        }

        public void setWindZLevel(String windZLevel) {
            this.windZLevel = windZLevel;
        }
    }

}
