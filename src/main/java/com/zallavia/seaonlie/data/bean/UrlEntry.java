package com.zallavia.seaonlie.data.bean;

import android.net.Uri;

/**
 * Address of an uploaded file.
 */
public class UrlEntry {
    private String url;
    /** The picked image that was uploaded; set by the app, not read from the answer. */
    private transient Uri image;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Uri getImage() {
        return image;
    }

    public void setImage(Uri image) {
        this.image = image;
    }
}
