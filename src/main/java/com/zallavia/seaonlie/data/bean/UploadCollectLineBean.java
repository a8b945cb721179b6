/*
 * Wraps a list of stored route entries with a request id to form one request body. The setter
 * stores the given list reference, and nothing here copies it.
 */
package com.zallavia.seaonlie.data.bean;

import cn.zallavia.android.databaselibrary.entity.CollectLineEntry;
import java.util.List;

/**
 * Body of the route sync request.
 */
public class UploadCollectLineBean {
    private List<CollectLineEntry> routeList;
    /**
     * Sent beside the list to identify the request; its format is not set here.
     */
    private String reqId;

    public List<CollectLineEntry> getRouteList() {
        return routeList;
    }

    public void setRouteList(List<CollectLineEntry> routeList) {
        this.routeList = routeList;
    }

    public String getReqId() {
        return reqId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }
}
