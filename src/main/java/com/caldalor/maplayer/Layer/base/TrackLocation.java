/*
 * Mutable holder for one track fix, with primitive fields, so a Gson copy lacking a field leaves
 * it at 0 rather than null.
 */
package com.caldalor.maplayer.Layer.base;

/**
 * One recorded own-ship fix. Filled by a Gson copy of the stored history route rows, so the field
 * names follow those rows: latitude, longitude and saveTime (ms).
 */
public class TrackLocation {
    private double latitude;
    private double longitude;
    /**
     * A long, since epoch milliseconds exceed the int range.
     */
    private long saveTime;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }
}
