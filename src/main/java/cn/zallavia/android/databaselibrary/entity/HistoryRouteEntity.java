/*
 * Room entity for the history_route table: one position fix per row, with its coordinates, save
 * time and owner account, all read and written through getter and setter pairs.
 */
package cn.zallavia.android.databaselibrary.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A recorded fix of the own track; saveTime is epoch milliseconds. The field names match
 * TrackLocation, so rows convert to it through JSON.
 */
@Entity(tableName = "history_route")
public class HistoryRouteEntity {
    /**
     * Leaving id at its default of 0 lets SQLite assign it on insert; a nonzero id is stored as
     * given.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * Latitude and longitude are plain doubles with no range check here, so any value set is
     * stored as it is.
     */
    private double latitude;
    private double longitude;
    private long saveTime;
    // owner account; getListByUser filters on it
    private String phone;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
