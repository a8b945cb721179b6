/*
 * Wraps a single int order status; a missing value defaults to 0, the pending state.
 */
package com.zallavia.seaonlie.data.bean;

/**
 * Payment state of an order: 0 pending, 2 paid, 1/5/9 failed.
 */
public class NotifyOrderBean {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
