/*
 * Holds the full record of one maritime-law document: validity span, publisher, title, body text,
 * file path, source link and publish date, all as strings with plain accessors.
 */
package com.zallavia.seaonlie.data.bean;

/**
 * A maritime-law document; dates are epoch-millisecond strings, path the PDF path.
 */
public class PagingDetailBean {
    /**
     * Epoch milliseconds as text, so convert with Long.parseLong before formatting; null or blank
     * text will not parse.
     */
    private String startTime;
    private String endTime;
    private String publishUnitName;
    private String title;
    /**
     * Body text of the document, separate from path, which locates the PDF.
     */
    private String content;
    private String path;
    private String sourceUrl;
    /**
     * Same epoch-millisecond string form as startTime and endTime.
     */
    private String publishDate;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPublishUnitName() {
        return publishUnitName;
    }

    public void setPublishUnitName(String publishUnitName) {
        this.publishUnitName = publishUnitName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }
}
