/*
 * Holds the summary of one maritime-law document for a list row: id, title, date, publisher and
 * source link, all kept as strings.
 */
package com.zallavia.seaonlie.data.bean;

/**
 * A maritime-law list row; publishDate is an epoch-millisecond string.
 */
public class PagingListBean {
    private String id;
    private String title;
    /**
     * Must be parsed to a long before it can be formatted; null or non-numeric text makes
     * Long.parseLong throw NumberFormatException.
     */
    private String publishDate;
    private String publishUnitName;
    private String sourceUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getPublishUnitName() {
        return publishUnitName;
    }

    public void setPublishUnitName(String publishUnitName) {
        this.publishUnitName = publishUnitName;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }
}
