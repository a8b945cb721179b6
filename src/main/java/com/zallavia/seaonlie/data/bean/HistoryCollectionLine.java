/*
 * Plain holder of one saved route record with a getter and setter per field; path is stored as
 * text and not parsed here.
 */
package com.zallavia.seaonlie.data.bean;

/**
 * A saved route. path is the JSON list of NavigationPoint in route order; the fields match
 * CollectLineEntry by name, so the two convert through JSON.
 */
public class HistoryCollectionLine {
    /**
     * collectNo, lineId, clientId and id are four separate identifiers, all kept as strings.
     */
    private String collectNo;
    private String lineId;
    private String clientId;
    /**
     * A primitive long that reads 0 when never set, while updateDate is a boxed Long that can be
     * null.
     */
    private long modifyTime;
    private String name;
    /**
     * Holds the raw JSON text. The field names must stay equal to CollectLineEntry's, or the JSON
     * conversion stops carrying the values.
     */
    private String path;
    private String remark;
    private Long updateDate;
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

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
