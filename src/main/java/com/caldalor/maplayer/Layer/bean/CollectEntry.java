/*
 * Mutable holder for one saved point, shared by local rows and server lists through Gson copies.
 * It carries three identifiers (id, collectNo, clientId) without choosing between them. The
 * position is WKT text. The three dates are nullable Long values, so a missing date stays null
 * rather than 0.
 */
package com.caldalor.maplayer.Layer.bean;

/**
 * A saved point. Copied to and from the local point rows and the server's point list by Gson,
 * so the field names are shared with both. geom is WKT "POINT(lon lat)"; pointType 1 incident,
 * 2 other, 3 fish; dates are epoch ms.
 */
public class CollectEntry {
    private String id;
    private String collectNo;
    private String clientId;
    private String name;
    private String geom;
    /**
     * A primitive int, so an unset type reads as 0, which is not one of the codes 1 to 3.
     */
    private int pointType;
    private String remark;
    /**
     * These three date fields are boxed, so callers must check for null before unboxing.
     */
    private Long modifyTime;
    private Long createDate;
    private Long updateDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCollectNo() {
        return collectNo;
    }

    public void setCollectNo(String collectNo) {
        this.collectNo = collectNo;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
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

    /**
     * Boxes into Integer but never returns null, since the field is primitive.
     */
    public Integer getPointType() {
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
}
