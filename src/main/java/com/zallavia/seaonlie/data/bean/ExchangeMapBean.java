/*
 * Holds the fields of one downloadable map area record, such as its file address, size, checksum,
 * version and vip flag. Every field uses a reference type, so any value that is never set stays
 * null rather than defaulting to zero or false.
 */
package com.zallavia.seaonlie.data.bean;

public class ExchangeMapBean {

    private String areaNo;
    private String name;
    private Integer appNum;
    /**
     * geom is typed Object, so its shape is whatever was stored by the caller or deserializer,
     * unlike the String geom in NewMapInfo.
     */
    private Object geom;
    private String versionNum ;
    private String  versionTitle;
    private String fileUrl;
    /**
     * totalSize is a string, so callers must parse it before doing arithmetic.
     */
    private String totalSize;
    private String fileMd5;
    /**
     * This is a Boolean rather than a boolean, so unboxing getVip() into a primitive throws
     * NullPointerException when the flag was never set.
     */
    private Boolean vip;
    private Long endDate;

    public String getAreaNo() {
        return areaNo;
    }

    public void setAreaNo(String areaNo) {
        this.areaNo = areaNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getAppNum() {
        return appNum;
    }

    public void setAppNum(Integer appNum) {
        this.appNum = appNum;
    }

    public Object getGeom() {
        return geom;
    }

    public void setGeom(Object geom) {
        this.geom = geom;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }

    public String getVersionTitle() {
        return versionTitle;
    }

    public void setVersionTitle(String versionTitle) {
        this.versionTitle = versionTitle;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public Boolean getVip() {
        return vip;
    }

    public void setVip(Boolean vip) {
        this.vip = vip;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }
}
