/*
 * Holds one ship found by the search and defines value equality over its identity fields.
 * Instances from different sources therefore compare equal when those fields agree.
 */
package com.zallavia.seaonlie.data.bean;

import java.util.Objects;

/**
 * A ship found by the fuzzy search; updateTime is an epoch-millisecond string.
 */
public class ShipBean {
    private String mmsi;
    private String cnname;
    private String enname;
    // ship type text
    private String type;
    /**
     * Left out of equals and hashCode, so the same ship seen at two update times counts as one
     * entry.
     */
    private String updateTime;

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

    public String getEnname() {
        return enname;
    }

    public void setEnname(String enname) {
        this.enname = enname;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Value equality, so an entry read back from the saved history equals the one just picked.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // ShipBean.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ShipBean that = (ShipBean) o;
        return Objects.equals(mmsi, that.mmsi) && Objects.equals(cnname, that.cnname)
                && Objects.equals(enname, that.enname) && Objects.equals(type, that.type);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects always share a hash
        // code.
        return Objects.hash(mmsi, cnname, enname, type);
    }
}
