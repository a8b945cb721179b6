/*
 * Mutable bean for a location share. ShareInfoDisposeUtil reads it when encoding and fills it
 * through the setters when decoding. The message, name and phone may be null; encoding writes them
 * as JSON null, and decoding keeps the points in the order they were shared.
 */
package com.caldalor.architecture.utils;

import com.caldalor.architecture.utils.wkt.PointObject;

import java.util.List;

/**
 * A location share: the message shown to the receiver, who shared it, and the shared points
 * (x longitude, y latitude).
 */
public class ShareInfo {

    private String msg;
    private String shareName;
    private String sharePhone;
    /**
     * Null until it is set. encodeData treats null as no points, and a successful decodeData
     * always sets a non-empty list.
     */
    private List<PointObject> pointList;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getShareName() {
        return shareName;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }

    public String getSharePhone() {
        return sharePhone;
    }

    public void setSharePhone(String sharePhone) {
        this.sharePhone = sharePhone;
    }

    public List<PointObject> getPointList() {
        return pointList;
    }

    public void setPointList(List<PointObject> pointList) {
        this.pointList = pointList;
    }
}
