/*
 * Data holder for one ship in a position list, with accessors for every field and three derived
 * values. getName picks the first non-empty name, and getLat and getLon each re-parse location
 * through parseLocation, which accepts either a WKT point or a comma pair. Nothing is cached, so a
 * new value from setLocation shows up on the next read and every read parses again. Unreadable
 * location text never throws here; both coordinates come out as 0.
 */
package com.caldalor.basemap.bean;

import android.text.TextUtils;

/**
 * 船舶简要信息（船位列表中的一条），经纬度由 location 解析
 */
public class SimpleShipEntry {

    /**
     * MMSI
     */
    private String mmsi;

    /**
     * 船首向，度
     */
    private double trueHeadOverGround;

    /**
     * 对地航向，度
     */
    private double courseOverGround;

    /**
     * 更新时间
     */
    private String updateTime;

    /**
     * 对地航速，节
     */
    private double speedOverGround;

    /**
     * 位置："纬度,经度" 或 WKT "POINT(经度 纬度)"
     */
    private String location;

    /**
     * 英文船名
     */
    private String enName;

    /**
     * 中文船名
     */
    private String cnName;

    /**
     * 船舶类型
     */
    private int typeId;

    /**
     * 船长
     */
    private int length;

    /**
     * 船宽
     */
    private int width;

    /**
     * 延迟状态
     */
    private int delayState;

    /**
     * 到船首距离
     */
    private int toBow;

    /**
     * 到船尾距离
     */
    private int toStern;

    /**
     * 到右舷距离
     */
    private int toStarboard;

    /**
     * 到左舷距离
     */
    private int toPort;

    /**
     * 船舶状态
     */
    private int cstatus;

    /**
     * 网位仪标记
     */
    private int netMark;

    /**
     * 离线时长
     */
    private int offLineTime;

    public String getMmsi() {
        return mmsi;
    }

    public void setMmsi(String mmsi) {
        this.mmsi = mmsi;
    }

    public double getTrueHeadOverGround() {
        return trueHeadOverGround;
    }

    public void setTrueHeadOverGround(double trueHeadOverGround) {
        this.trueHeadOverGround = trueHeadOverGround;
    }

    public double getCourseOverGround() {
        return courseOverGround;
    }

    public void setCourseOverGround(double courseOverGround) {
        this.courseOverGround = courseOverGround;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public double getSpeedOverGround() {
        return speedOverGround;
    }

    public void setSpeedOverGround(double speedOverGround) {
        this.speedOverGround = speedOverGround;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getDelayState() {
        return delayState;
    }

    public void setDelayState(int delayState) {
        this.delayState = delayState;
    }

    public int getToBow() {
        return toBow;
    }

    public void setToBow(int toBow) {
        this.toBow = toBow;
    }

    public int getToStern() {
        return toStern;
    }

    public void setToStern(int toStern) {
        this.toStern = toStern;
    }

    public int getToStarboard() {
        return toStarboard;
    }

    public void setToStarboard(int toStarboard) {
        this.toStarboard = toStarboard;
    }

    public int getToPort() {
        return toPort;
    }

    public void setToPort(int toPort) {
        this.toPort = toPort;
    }

    public int getCstatus() {
        return cstatus;
    }

    public void setCstatus(int cstatus) {
        this.cstatus = cstatus;
    }

    public int getNetMark() {
        return netMark;
    }

    public void setNetMark(int netMark) {
        this.netMark = netMark;
    }

    public int getOffLineTime() {
        return offLineTime;
    }

    public void setOffLineTime(int offLineTime) {
        this.offLineTime = offLineTime;
    }

    /**
     * Display name: the Chinese name, else the English name, else the MMSI.
     */
    public String getName() {
        // TextUtils.isEmpty treats null and "" as empty, so an empty Chinese name falls through to
        // the English one. The MMSI is returned even when it is null itself.
        if (!TextUtils.isEmpty(cnName)) return cnName;
        if (!TextUtils.isEmpty(enName)) return enName;
        return mmsi;
    }

    /**
     * Latitude from location; 0 when location is missing or unreadable.
     */
    public double getLat() {
        // Index 0 is the latitude in both formats because parseLocation swaps the WKT order; a
        // missing location also gives 0, the same as a real zero latitude.
        double[] latLon = parseLocation(location);
        return latLon == null ? 0 : latLon[0];
    }

    /**
     * Longitude from location; 0 when location is missing or unreadable.
     */
    public double getLon() {
        // Runs the same parse again as getLat and takes index 1.
        double[] latLon = parseLocation(location);
        return latLon == null ? 0 : latLon[1];
    }

    /**
     * "POINT(121.5 31.2)" is longitude first; "31.2,121.5" is latitude first.
     */
    private static double[] parseLocation(String location) {
        // Returns {lat, lon} or null. null is the only failure signal, because every
        // RuntimeException below is caught.
        if (TextUtils.isEmpty(location)) return null;
        try {
            String text = location.trim();
            // The prefix check ignores case, so "point(" is also read as WKT.
            if (text.toUpperCase().startsWith("POINT")) {
                // Takes the text between the first '(' and the last ')'; e.g. "POINT(121.5 31.2)"
                // gives "121.5 31.2". Missing parentheses lead to an exception that the catch
                // turns into null.
                String inner = text.substring(text.indexOf('(') + 1, text.lastIndexOf(')')).trim();
                String[] xy = inner.split("\\s+");
                // WKT lists the longitude first, so the two values are swapped: "121.5 31.2" gives
                // {31.2, 121.5}. Any further values, such as a z, are ignored.
                return new double[]{Double.parseDouble(xy[1]), Double.parseDouble(xy[0])};
            }
            // Other text is read as "lat,lon": "31.2,121.5" gives {31.2, 121.5}. Text with no
            // comma gives null, and parts after the second are ignored.
            String[] latLon = text.split(",");
            if (latLon.length < 2) return null;
            return new double[]{Double.parseDouble(latLon[0].trim()), Double.parseDouble(latLon[1].trim())};
        } catch (RuntimeException e) {
            return null;
        }
    }
}
