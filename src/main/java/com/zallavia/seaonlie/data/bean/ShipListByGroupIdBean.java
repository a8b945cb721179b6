/*
 * Carries two strings, mmsi and cnname, in private fields with plain getters and setters that do
 * no checks; both start null.
 */
package com.zallavia.seaonlie.data.bean;

/**
 * A ship of a fleet.
 */
public class ShipListByGroupIdBean {
    private String mmsi;
    private String cnname;

    public String getMmsi() {
        return mmsi;
    }

    public void setMmsi(String mmsi) {
        this.mmsi = mmsi;
    }

    public String getCnname() {
        return cnname;
    }

    public void setCnname(String cnname) {
        this.cnname = cnname;
    }
}
