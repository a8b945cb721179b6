/*
 * Holds tide data for one point: a tides table, a suns table, a time zone string and the point's
 * longitude and latitude. Both nested tables have the same shape, a list k and a list of lists v,
 * with Object elements. Callers must therefore cast each element to whatever type was actually
 * stored.
 */
package com.zallavia.seaonlie.data.bean;

import java.util.List;

public class TideBean {

    private TidesDTO tides;
    private SunsDTO suns;
    private String timeZone;
    /**
     * These are primitive doubles, so an unset coordinate reads as 0.0 rather than null and cannot
     * be told apart from a real zero.
     */
    private double lon;
    private double lat;

    public TidesDTO getTides() {
        return tides;
    }

    public void setTides(TidesDTO tides) {
        this.tides = tides;
    }

    public SunsDTO getSuns() {
        return suns;
    }

    public void setSuns(SunsDTO suns) {
        this.suns = suns;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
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

    public static class TidesDTO {
        private List<Object> k;
        private List<List<Object>> v;

        public List<Object> getK() {
            return k;
        }

        public void setK(List<Object> k) {
            this.k = k;
        }

        public List<List<Object>> getV() {
            return v;
        }

        public void setV(List<List<Object>> v) {
            this.v = v;
        }
    }

    public static class SunsDTO {
        private List<Object> k;
        private List<List<Object>> v;

        public List<Object> getK() {
            return k;
        }

        public void setK(List<Object> k) {
            this.k = k;
        }

        public List<List<Object>> getV() {
            return v;
        }

        public void setV(List<List<Object>> v) {
            this.v = v;
        }
    }
}
