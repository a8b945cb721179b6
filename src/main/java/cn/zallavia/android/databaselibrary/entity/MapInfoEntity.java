/*
 * Room entity for the map_info table, one row per chart package, keyed by its download URL. Each
 * row holds area, version, size, checksum and download-progress fields. Every private field is a
 * column of the same name, reached through its getter and setter.
 */
package cn.zallavia.android.databaselibrary.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A downloaded chart package. The field names match NewMapInfo, so the two convert through JSON;
 * fileUrl is also the download key.
 */
@Entity(tableName = "map_info")
public class MapInfoEntity {
    /**
     * Primary key and NOT NULL; inserting a second entity with the same fileUrl replaces the
     * first, through MapInfoDao.insert.
     */
    @PrimaryKey
    @NonNull
    private String fileUrl;
    /**
     * deleteByAreaNums matches on this column and removes every package of the listed areas at
     * once.
     */
    private String areaNo;
    private String name;
    private int appNum;
    private String geom;
    private String versionNum;
    private String versionTitle;
    /**
     * totalSize and versionNum are kept as text, so any numeric comparison must parse them first.
     */
    private String totalSize;
    private String fileMd5;
    /**
     * Stored as a plain int; callers set its values, and nothing here checks them.
     */
    private int downLoadState;

    @NonNull
    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(@NonNull String fileUrl) {
        this.fileUrl = fileUrl;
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

    public String getGeom() {
        return geom;
    }

    public void setGeom(String geom) {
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

    public int getDownLoadState() {
        return downLoadState;
    }

    public void setDownLoadState(int downLoadState) {
        this.downLoadState = downLoadState;
    }
}
