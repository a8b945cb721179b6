/*
 * Carries a ship MMSI and an isCollection flag, both set by the constructor; setCollection writes
 * the same field that isCollection() reads.
 */
package com.zallavia.seaonlie.data.bean;

public class MapShipClockBean {
    private String mmsi;
    private boolean isCollection;

    public MapShipClockBean(String mmsi, boolean isCollection) {
        this.mmsi = mmsi;
        this.isCollection = isCollection;
    }

    public String getMmsi() {
        return mmsi;
    }

    public void setMmsi(String mmsi) {
        this.mmsi = mmsi;
    }

    public boolean isCollection() {
        return isCollection;
    }

    public void setCollection(boolean collection) {
        isCollection = collection;
    }
}
