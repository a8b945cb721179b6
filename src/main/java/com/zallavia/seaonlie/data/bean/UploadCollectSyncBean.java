/*
 * Wraps one int sync status; a missing value reads as 0, which is not the finished state.
 */
package com.zallavia.seaonlie.data.bean;

/**
 * Server progress of a sync request; status 2 means finished.
 */
public class UploadCollectSyncBean {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
