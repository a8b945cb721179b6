/*
 * Plain holder of two strings with a getter and setter each; both stay null until set.
 */
package com.zallavia.seaonlie.data;

/**
 * Latest app version as the server reports it.
 */
public class VersionBean {
    /**
     * Kept as text, so any comparison with the installed version is left to the caller.
     */
    private String versionStr;
    private String description;

    public String getVersionStr() {
        return versionStr;
    }

    public void setVersionStr(String versionStr) {
        this.versionStr = versionStr;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
