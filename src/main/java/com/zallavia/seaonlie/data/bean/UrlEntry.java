/*
 * Wraps one URL string returned for a file, with a getter and setter.
 */
package com.zallavia.seaonlie.data.bean;

/**
 * Address of an uploaded file.
 */
public class UrlEntry {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
