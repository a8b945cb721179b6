/*
 * Mutable bean for the reply envelope, filled through its setters. Unset fields keep the Java
 * defaults: errorcode 0 and reason and result null. So a reply with no errorcode reads the same as
 * a success.
 */
package com.caldalor.architecture.data.response.http;

/**
 * Envelope of every server reply: errorcode 0 means success, reason carries the server message
 * and result the payload.
 */
public class BaseResp<T> {

    private int errorcode;
    private String reason;
    private T result;

    public int getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
