/*
 * Holds one list entry: id, question text, status and creation time.
 */
package com.zallavia.seaonlie.data.bean;

/**
 * A feedback entry in the user's history list; status 0 waiting, 1 handling, 2 and 3 answered.
 */
public class HistoricalFeedbackBean {
    private String id;
    private String problemContent;
    /**
     * An int, so a missing status reads 0, the waiting state.
     */
    private int status;
    /**
     * A boxed Long that may be null.
     */
    private Long createDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProblemContent() {
        return problemContent;
    }

    public void setProblemContent(String problemContent) {
        this.problemContent = problemContent;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }
}
