/*
 * Describes one map area file as an Aria AbsEntity, combining the area fields with local download
 * state, progress and a display title. The getKey override returns fileUrl, so the file address
 * doubles as the entity key. Several accessors are named differently from the fields they touch:
 * getAreaPoint uses geom, while getAllUrl, getAllSize and getAllMd5 use fileUrl, totalSize and
 * fileMd5.
 */
package com.zallavia.seaonlie.data.bean;

import com.arialyy.aria.core.common.AbsEntity;

public class NewMapInfo extends AbsEntity {
    /**
     * areaNo
     */
    private String  areaNo;
    /**
     * name
     */
    private String name;
    /**
     * appNum
     */
    private int appNum;
    /**
     * geom
     */
    private String geom;
    /**
     * versionNum
     */
    private String versionNum;
    /**
     * versionTitle
     */
    private String versionTitle;
    /**
     * fileUrl
     */
    private String fileUrl;
    /**
     * totalSize
     */
    private String totalSize;
    /**
     * fileMd5
     */
    private String fileMd5;

    //下载状态
    private int downLoadState;
    //下载进度
    public int progress;
    //展示用的版本标题
    public String showVerisionTitle;


    /**
     * vip is public and also exposed through isVip and setVip, so writes through either path reach
     * the same field.
     */
    public boolean vip;



    /**
     * Because this returns fileUrl, setAllUrl also changes the entity's key, and a null fileUrl
     * gives a null key.
     */
    @Override
    public String getKey() {

        return fileUrl;
    }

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

    public int getAppNum() {
        return appNum;
    }

    public void setAppNum(int appNum) {
        this.appNum = appNum;
    }

    /**
     * The getter name differs from the field: this reads geom.
     */
    public String getAreaPoint() {
        return geom;
    }

    public void setAreaPoint(String geom) {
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

    public String getAllUrl() {
        return fileUrl;
    }

    public void setAllUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getAllSize() {
        return totalSize;
    }

    public void setAllSize(String totalSize) {
        this.totalSize = totalSize;
    }

    public String getAllMd5() {
        return fileMd5;
    }

    public void setAllMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public int getDownLoadState() {
        return downLoadState;
    }

    public void setDownLoadState(int downLoadState) {
        this.downLoadState = downLoadState;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * progress is public, so it can also be written directly without going through this setter.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getShowVerisionTitle() {
        return showVerisionTitle;
    }

    public void setShowVerisionTitle(String showVerisionTitle) {
        this.showVerisionTitle = showVerisionTitle;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    /**
     * Returns the constant 1 for every instance, whatever the field values.
     */
    @Override
    public int getTaskType() {
        return 1;
    }
}
