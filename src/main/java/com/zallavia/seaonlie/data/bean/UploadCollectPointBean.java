/*
 * Wraps a list of stored point entries with a request id to form one request body. The setter
 * stores the given list reference, and nothing here copies it.
 */
package com.zallavia.seaonlie.data.bean;

import cn.zallavia.android.databaselibrary.entity.CollectPointEntry;
import java.util.List;

/**
 * Body of the point sync request.
 */
public class UploadCollectPointBean {
    private List<CollectPointEntry> pointList;
    /**
     * Sent beside the list to identify the request; its format is not set here.
     */
    private String reqId;

    public List<CollectPointEntry> getPointList() {
        return pointList;
    }

    public void setPointList(List<CollectPointEntry> pointList) {
        this.pointList = pointList;
    }

    public String getReqId() {
        return reqId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }
}
