/*
 * Room entity for the collect_line table, one row per saved route. Each row holds the route's
 * server identifiers, display text, the serialized path and the sync bookkeeping fields. Room
 * reads and writes every private field through its getter and setter, so each field becomes a
 * column with the same name.
 */
package cn.zallavia.android.databaselibrary.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A saved route of one user. type marks the pending sync operation: 2 added, 1 updated,
 * 0 deleted, -1 in step with the server. clientId is the local key; insert replaces on it.
 */
@Entity(tableName = "collect_line")
public class CollectLineEntry {
    /**
     * collectNo, lineId and id are plain nullable strings with no unique constraint, so several
     * rows may share the same value.
     */
    private String collectNo;
    private String lineId;
    @PrimaryKey
    @NonNull
    private String clientId;
    /**
     * A primitive long, so an unset value is 0 rather than null; updateDate, by contrast, is a
     * nullable Long.
     */
    private long modifyTime;
    private String name;
    // JSON list of NavigationPoint
    private String path;
    private String remark;
    private Long updateDate;
    /**
     * A boxed Integer, so a row can also carry no type at all, which is none of the four sync
     * states listed above.
     */
    private Integer type;
    private String userId;
    private String id;

    public String getCollectNo() {
        return collectNo;
    }

    public void setCollectNo(String collectNo) {
        this.collectNo = collectNo;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    @NonNull
    public String getClientId() {
        return clientId;
    }

    public void setClientId(@NonNull String clientId) {
        this.clientId = clientId;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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
