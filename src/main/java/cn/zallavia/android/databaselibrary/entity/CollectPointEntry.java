/*
 * Room entity for the collect_point table, one row per saved point. Each row stores the point's
 * location as a WKT string along with display text, timestamps and the same sync bookkeeping as
 * routes. Each private field is a column of the same name, read and written through its getter and
 * setter.
 */
package cn.zallavia.android.databaselibrary.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A saved point of one user; geom is WKT "POINT(lon lat)" and pointType the icon kind
 * (1, 3 or 4). type and clientId work as in CollectLineEntry.
 */
@Entity(tableName = "collect_point")
public class CollectPointEntry {
    private String collectNo;
    @PrimaryKey
    @NonNull
    private String clientId;
    private String name;
    /**
     * Example: a point at longitude 121.5 and latitude 31.2 is stored as "POINT(121.5 31.2)", with
     * longitude first.
     */
    private String geom;
    /**
     * A primitive int, so an unset pointType reads as 0, which is outside the listed kinds.
     */
    private int pointType;
    private String remark;
    /**
     * Unlike in CollectLineEntry, modifyTime here is a nullable Long, and createDate is kept next
     * to updateDate.
     */
    private Long modifyTime;
    private Long createDate;
    private Long updateDate;
    private Integer type;
    private String userId;
    private String id;

    public String getCollectNo() {
        return collectNo;
    }

    public void setCollectNo(String collectNo) {
        this.collectNo = collectNo;
    }

    @NonNull
    public String getClientId() {
        return clientId;
    }

    public void setClientId(@NonNull String clientId) {
        this.clientId = clientId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGeom() {
        return geom;
    }

    public void setGeom(String geom) {
        this.geom = geom;
    }

    public int getPointType() {
        return pointType;
    }

    public void setPointType(int pointType) {
        this.pointType = pointType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public Long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Long updateDate) {
        this.updateDate = updateDate;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
