/*
 * Holds one question and its answer, with the times of both.
 */
package com.zallavia.seaonlie.data.bean;

/**
 * One feedback entry with its reply; dates are epoch milliseconds, replyDate stays null until answered.
 */
public class FeedbackDetailBean {
    // 1 to 4, as chosen when sending
    private int problemType;
    private String problemContent;
    /**
     * Long rather than long, so a missing time stays null instead of 0; unboxing without a check
     * throws.
     */
    private Long createDate;
    private String replyContent;
    private Long replyDate;

    /**
     * Reads 0 when never set, which lies outside the 1 to 4 range.
     */
    public int getProblemType() {
        return problemType;
    }

    public void setProblemType(int problemType) {
        this.problemType = problemType;
    }

    public String getProblemContent() {
        return problemContent;
    }

    public void setProblemContent(String problemContent) {
        this.problemContent = problemContent;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    /**
     * May be null, so callers must check before unboxing.
     */
    public Long getReplyDate() {
        return replyDate;
    }

    public void setReplyDate(Long replyDate) {
        this.replyDate = replyDate;
    }
}
