/*
 * Pairs a ship name with its MMSI for one history entry; the empty constructor leaves both null,
 * while the other sets both.
 */
package com.zallavia.seaonlie.data.bean;

/**
 * A ship in the tablet's search history.
 */
public class SPDataManagerBean {
    private String shipName;
    /**
     * Kept as text, so leading zeros survive.
     */
    private String mmsi;

    public SPDataManagerBean() {
    }

    public SPDataManagerBean(String shipName, String mmsi) {
        this.shipName = shipName;
        this.mmsi = mmsi;
    }

    public String getShipName() {
        return shipName;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public String getMmsi() {
        return mmsi;
    }

    public void setMmsi(String mmsi) {
        this.mmsi = mmsi;
    }
}
