/*
 * Holds one GeoJson document as a string, through a plain getter and setter.
 */
package com.caldalor.maplayer.Layer.base;

public class GesonBean {

    /**
     * geojson
     */
    private String gson;

    public String getGson() {
        return this.gson;
    }

    public void setGson(String gson) {
        this.gson = gson;
    }
}
